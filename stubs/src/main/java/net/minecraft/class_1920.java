// Stand-in for the game's BlockRenderView.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
