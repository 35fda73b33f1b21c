// Stand-in for the game's AbstractInput.
package net.minecraft;

public interface class_11907 {
}
