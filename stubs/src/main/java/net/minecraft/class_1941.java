// Stand-in for the game's CollisionView.
package net.minecraft;

public interface class_1941 extends class_1922 {
}
