// Stand-in for the game's RecipeInputProvider.
package net.minecraft;

public interface class_1737 {
}
