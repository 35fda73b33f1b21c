// Stand-in for the game's MouseInput.
package net.minecraft;

public record class_11910(int button, int modifiers) {
}
