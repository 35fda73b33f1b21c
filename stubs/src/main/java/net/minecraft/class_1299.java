// Stand-in for the game's EntityType: the game's ids; a few mob types, each with its spawn egg, for input.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> implements class_7695, class_5575<class_1297, T> {
    public static final class_1299<class_1309> field_6051 = mob("zombie");
    public static final class_1299<class_1309> field_6137 = mob("skeleton");
    public static final class_1299<class_1309> field_6093 = mob("pig");
    public static final class_1299<class_1309> field_6085 = mob("cow");
    public static final class_1299<class_1657> field_6097 = register("player", null);
    public static final class_1299<class_1542> field_6052 = register("item", null);
    public static final class_1299<class_1303> field_6044 = register("experience_orb", null);
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory) {
        this.factory = factory;
    }

    private static class_1299<class_1309> mob(String path) {
        return register(path, (type, world) -> new class_1309(type, world) {
        });
    }

    private static <T extends class_1297> class_1299<T> register(String path, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path), new class_1299<>(factory));
    }

    /** A new entity of this type in the world, not yet spawned. */
    public T create(class_1937 world) {
        return factory.apply(this, world);
    }

}
