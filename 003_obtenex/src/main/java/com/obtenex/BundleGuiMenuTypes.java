/*
 * Holds the single menu type for BundleMenu and the translatable title used when it opens.
 * register() creates the type and stores it in BUNDLE_MENU, which BundleMenu's constructor and the
 * screen binding both read.
 */
package com.obtenex;

import com.obtenex.menu.BundleMenu;

import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7699;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class BundleGuiMenuTypes {
    public static class_3917<BundleMenu> BUNDLE_MENU;

    private BundleGuiMenuTypes() {
    }

    public static void register() {
        if (BUNDLE_MENU != null) {
            return;
        }

        // The registry id combines MOD_ID with "bundle", so it stays tied to the same constant as
        // the title key.
        class_2960 bundleId = class_2960.method_60655(BundleGui.MOD_ID, "bundle");
        BUNDLE_MENU = class_2378.method_10230(
            class_7923.field_41187,
            bundleId,
            new class_3917<BundleMenu>((syncId, inventory) -> new BundleMenu(syncId, inventory),
                class_7699.method_45398(class_7701.field_40177))
        );
    }

    /**
     * Builds the key "screen.bundlegui.bundle" from MOD_ID on each call.
     */
    public static class_2561 bundleTitle() {
        return class_2561.method_43471("screen." + BundleGui.MOD_ID + ".bundle");
    }
}
