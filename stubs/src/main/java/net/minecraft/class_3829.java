// Stand-in for the game's Clearable.
package net.minecraft;

public interface class_3829 {
}
