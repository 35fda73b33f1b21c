// Stand-in for the game's Position.
package net.minecraft;

public interface class_2374 {
}
