// Stand-in for the game's TextureStitcher.
package net.minecraft;

public class class_1055 {
    /** Stitchable. */
    public interface class_7769 {
        class_2960 method_45816();
    }
}
