// Stand-in for the game's Spawner.
package net.minecraft;

public interface class_8959 {
}
