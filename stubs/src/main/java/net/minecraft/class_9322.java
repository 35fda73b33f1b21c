// Stand-in for the game's ComponentHolder.
package net.minecraft;

public interface class_9322 extends class_9473 {
}
