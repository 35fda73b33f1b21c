// Stand-in for the game's AbstractParentElement.
package net.minecraft;

public abstract class class_362 implements class_364 {
}
