// Stand-in for the game's Enchantments: the keys the mods name, registered in the enchantment registry.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9099 = register("silk_touch");
    public static final class_5321<class_1887> field_9130 = register("fortune");
    private static class_2370<class_1887> registry;

    private static class_5321<class_1887> register(String path) {
        if (registry == null) {
            registry = new class_2370<>(class_7924.field_41265);
        }
        class_2960 id = class_2960.method_60655("minecraft", path);
        registry.add(id, new class_1887());
        return class_5321.method_29179(class_7924.field_41265, id);
    }
}
