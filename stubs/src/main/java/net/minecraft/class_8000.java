// Stand-in for the game's TooltipPositioner.
package net.minecraft;

public interface class_8000 {
}
