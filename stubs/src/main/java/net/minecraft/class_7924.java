// Stand-in for the game's RegistryKeys.
package net.minecraft;

/**
 * Only two of the game's keys.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60655("minecraft", "item"));
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.method_29180(class_2960.method_60655("minecraft", "enchantment"));
}
