// Stand-in for the game's FeatureFlag.
package net.minecraft;

public class class_7696 {
}
