package com.obtenex;

import com.obtenex.network.BundleClientNetworking;
import com.obtenex.network.BundleNetworking;
import com.obtenex.screen.BundleScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class BundleGuiClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Also called by the common initializer; the null guard in register() makes the second
		// call a no-op. It must run before the next line, which binds the screen to BUNDLE_MENU.
		BundleGuiMenuTypes.register();
		class_3929.method_17542(BundleGuiMenuTypes.BUNDLE_MENU, BundleScreen::new);
		BundleNetworking.registerTypes();
		BundleClientNetworking.register();
	}
}
