// Stand-in for the game's Ownable.
package net.minecraft;

public interface class_8046 {
}
