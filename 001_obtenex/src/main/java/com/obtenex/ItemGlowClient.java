/*
 * Empty client entry point that only marks this class as client-side.
 */
package com.obtenex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ItemGlowClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
