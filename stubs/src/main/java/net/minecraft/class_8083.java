// Stand-in for a supertype of the game's Element.
package net.minecraft;

public interface class_8083 {
}
