// Stand-in for the game's TypeFilter.
package net.minecraft;

public interface class_5575<B, T extends B> {
}
