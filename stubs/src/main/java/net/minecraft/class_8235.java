// Stand-in for the game's RedstoneView.
package net.minecraft;

public interface class_8235 {
}
