// Stand-in for the game's TagKey: a named set of registry values; the registry holds its members.
package net.minecraft;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
}
