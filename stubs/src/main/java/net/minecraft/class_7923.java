// Stand-in for the game's Registries: the game's static registries.
package net.minecraft;

/**
 * Declares only four of the game's registries.
 */
public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_2370<>(class_7924.field_41197);
    public static final class_7922<class_2248> field_41175 = new class_2370<>(class_5321.method_29180(class_2960.method_60655("minecraft", "block")));
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>(class_5321.method_29180(class_2960.method_60655("minecraft", "entity_type")));
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>(class_5321.method_29180(class_2960.method_60655("minecraft", "menu")));
}
