/*
 * Creates and registers the mod's fragment and key items under the mod's namespace, each with an
 * extra translated tooltip line. The static fields register their items while the class
 * initializes. Calling register() from the mod initializer therefore triggers that registration
 * before it adds both items to a creative tab group.
 */
package com.obtenex;

import java.util.function.Consumer;
import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class EasySpawnerControlItems {
    /**
     * Stacks up to 64. The tooltip appends its translation key after whatever the parent method
     * adds.
     */
    public static final class_1792 SPAWNER_FRAGMENT = register(
            "spawner_fragment",
            key -> new class_1792(new class_1792.class_1793().method_7889(64).method_63686(key)) {
                @Override
                public void method_67187(
                        class_1799 stack,
                        class_1792.class_9635 context,
                        class_10712 tooltipDisplay,
                        Consumer<class_2561> tooltip,
                        class_1836 flag
                ) {
                    super.method_67187(stack, context, tooltipDisplay, tooltip, flag);
                    tooltip.accept(class_2561.method_43471("item.easy-spawner-control.spawner_fragment.tooltip"));
                }
            }
    );
    /**
     * Stack size 1, with method_7895(10) also applied to its settings. The break and use handlers
     * compare held stacks against this item.
     */
    public static final class_1792 SPAWNER_KEY = register(
            "spawner_key",
            key -> new class_1792(new class_1792.class_1793().method_7889(1).method_7895(10).method_63686(key)) {
                @Override
                public void method_67187(
                        class_1799 stack,
                        class_1792.class_9635 context,
                        class_10712 tooltipDisplay,
                        Consumer<class_2561> tooltip,
                        class_1836 flag
                ) {
                    super.method_67187(stack, context, tooltipDisplay, tooltip, flag);
                    tooltip.accept(class_2561.method_43471("item.easy-spawner-control.spawner_key.tooltip"));
                }
            }
    );

    private EasySpawnerControlItems() {
    }

    private static class_1792 register(String name) {
        return register(name, key -> new class_1792(new class_1792.class_1793().method_63686(key)));
    }

    /**
     * The item key is created before the item, so the factory can put it into the item settings
     * through method_63686 before registration. The registered item is returned.
     */
    private static class_1792 register(String name, Function<class_5321<class_1792>, class_1792> factory) {
        class_2960 id = class_2960.method_60655(EasySpawnerControl.MOD_ID, name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = factory.apply(key);
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /**
     * The first call into this class runs the static initializers, which register both items,
     * before the tab event is hooked.
     */
    public static void register() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(SPAWNER_FRAGMENT);
            entries.method_45421(SPAWNER_KEY);
        });
        EasySpawnerControl.LOGGER.info("Registered coin items for {}", EasySpawnerControl.MOD_ID);
    }
}
