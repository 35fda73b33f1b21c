// Stand-in for a supertype of the game's ServerWorld.
package net.minecraft;

public interface class_10245 {
}
