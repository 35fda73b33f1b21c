/*
 * Sets up the mod's common side. It registers the bundle menu type, then hooks item use so that
 * using one of the listed bundle items opens a BundleMenu, then registers the server networking.
 * Menu-type registration comes first because the opener's factory builds BundleMenu instances, and
 * their constructor passes BundleGuiMenuTypes.BUNDLE_MENU to the superclass.
 */
package com.obtenex;

import com.obtenex.menu.BundleMenu;
import com.obtenex.network.BundleNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_747;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BundleGui implements ModInitializer {
	/**
	 * MOD_ID namespaces the menu registry id, the title translation key and the logger name.
	 */
	public static final String MOD_ID = "bundlegui";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		BundleGuiMenuTypes.register();
		registerBundleOpener();
		BundleNetworking.registerServer();
		LOGGER.info("Hello Fabric world!");
	}

	private void registerBundleOpener() {
		UseItemCallback.EVENT.register((player, world, hand) -> {
			class_1799 stack = player.method_5998(hand);
			class_1792 item = stack.method_7909();
			// Items outside the supported set get class_1269.field_5811, and no menu is opened.
			if (!isSupportedBundle(item)) {
				return class_1269.field_5811;
			}

			// The menu opens only when world.method_8608() and player.method_7325() are both
			// false.
			if (!world.method_8608() && !player.method_7325()) {
				player.method_17355(new class_747(
						(syncId, inventory, menuPlayer) -> new BundleMenu(syncId, inventory),
						BundleGuiMenuTypes.bundleTitle()
				));
			}

			// Every supported bundle reaches this return, even when the check above kept the menu
			// closed. The result is field_5812 when method_8608 is true and field_21466 otherwise.
			return world.method_8608() ? class_1269.field_5812 : class_1269.field_21466;
		});
	}

	/**
	 * Compares by identity against 17 fixed class_1802 constants; any other item gives false.
	 */
	private boolean isSupportedBundle(class_1792 item) {
		return item == class_1802.field_27023
				|| item == class_1802.field_54302
				|| item == class_1802.field_54310
				|| item == class_1802.field_54309
				|| item == class_1802.field_54317
				|| item == class_1802.field_54314
				|| item == class_1802.field_54316
				|| item == class_1802.field_54303
				|| item == class_1802.field_54306
				|| item == class_1802.field_54307
				|| item == class_1802.field_54315
				|| item == class_1802.field_54311
				|| item == class_1802.field_54305
				|| item == class_1802.field_54313
				|| item == class_1802.field_54312
				|| item == class_1802.field_54304
				|| item == class_1802.field_54308;
	}
}
