// Stand-in for a supertype of the game's Entity.
package net.minecraft;

public interface class_9015 {
}
