/*
 * Binds EasySpawnerControl's menu type to SpawnerControlScreen on the client, so each opened menu
 * of that type gets that screen.
 */
package com.obtenex;

import com.obtenex.screen.SpawnerControlScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class EasySpawnerControlClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(EasySpawnerControl.SPAWNER_CONTROL_MENU, SpawnerControlScreen::new);
    }
}
