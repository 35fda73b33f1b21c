// Stand-in for the game's Items: what the mods name, a few plain items, and a spawn egg for each mob type.
package net.minecraft;

import java.util.Set;
import java.util.function.Function;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    public static final class_1792 field_8477 = register("diamond", new class_1792.class_1793());
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8647 = register("wooden_pickaxe", new class_1792.class_1793().method_7895(59));
    public static final class_1792 field_8387 = register("stone_pickaxe", new class_1792.class_1793().method_7895(131));
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1792.class_1793().method_7895(250));
    public static final class_1792 field_8335 = register("golden_pickaxe", new class_1792.class_1793().method_7895(32));
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1792.class_1793().method_7895(1561));
    public static final class_1792 field_22024 = register("netherite_pickaxe", new class_1792.class_1793().method_7895(2031));
    public static final class_1792 field_27023 = bundle("bundle");
    public static final class_1792 field_54302 = bundle("white_bundle");
    public static final class_1792 field_54303 = bundle("orange_bundle");
    public static final class_1792 field_54304 = bundle("magenta_bundle");
    public static final class_1792 field_54305 = bundle("light_blue_bundle");
    public static final class_1792 field_54306 = bundle("yellow_bundle");
    public static final class_1792 field_54307 = bundle("lime_bundle");
    public static final class_1792 field_54308 = bundle("pink_bundle");
    public static final class_1792 field_54309 = bundle("gray_bundle");
    public static final class_1792 field_54310 = bundle("light_gray_bundle");
    public static final class_1792 field_54311 = bundle("cyan_bundle");
    public static final class_1792 field_54312 = bundle("purple_bundle");
    public static final class_1792 field_54313 = bundle("blue_bundle");
    public static final class_1792 field_54314 = bundle("brown_bundle");
    public static final class_1792 field_54315 = bundle("green_bundle");
    public static final class_1792 field_54316 = bundle("red_bundle");
    public static final class_1792 field_54317 = bundle("black_bundle");

    static {
        // Air and the spawner are plain items here, while in the game both are block items of
        // their blocks.
        class_1792.field_8003.put(class_2246.field_10124, field_8162);
        class_1792.field_8003.put(class_2246.field_10260, register("spawner", new class_1792.class_1793()));
        for (class_1299<?> type : new class_1299<?>[] {class_1299.field_6051, class_1299.field_6137, class_1299.field_6093, class_1299.field_6085}) {
            register(class_7923.field_41177.method_10221(type).method_12832() + "_spawn_egg", settings -> new class_1826(type, settings));
        }
        ((class_2370<class_1792>) class_7923.field_41178).bindTag(class_3489.field_42614,
                Set.of(field_8647, field_8387, field_8403, field_8335, field_8377, field_22024));
    }

    private static class_1792 bundle(String path) {
        return register(path, new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49650, class_9276.field_49289));
    }

    private static class_1792 register(String path, class_1792.class_1793 settings) {
        return register(path, class_1792::new, settings);
    }

    private static class_1792 register(String path, Function<class_1792.class_1793, class_1792> factory) {
        return register(path, factory, new class_1792.class_1793());
    }

    private static class_1792 register(String path, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_2378.method_10230(class_7923.field_41178, id, factory.apply(settings.method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }
}
