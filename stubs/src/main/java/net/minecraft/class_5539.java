// Stand-in for the game's HeightLimitView.
package net.minecraft;

public interface class_5539 {
}
