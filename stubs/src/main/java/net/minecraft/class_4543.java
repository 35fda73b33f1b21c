// Stand-in for the game's BiomeAccess.
package net.minecraft;

public class class_4543 {
    /** Storage. */
    public interface class_4544 {
    }
}
