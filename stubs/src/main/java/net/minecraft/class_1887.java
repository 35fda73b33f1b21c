// Stand-in for the game's Enchantment; its level sits on each stack.
package net.minecraft;

public final class class_1887 {
}
