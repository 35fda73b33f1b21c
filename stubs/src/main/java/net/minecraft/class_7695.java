// Stand-in for the game's ToggleableFeature.
package net.minecraft;

public interface class_7695 {
}
