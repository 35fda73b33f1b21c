// Stand-in for a supertype of the game's WorldAccess.
package net.minecraft;

public interface class_5424 {
}
