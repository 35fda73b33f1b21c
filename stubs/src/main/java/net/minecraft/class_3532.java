// Stand-in for the game's MathHelper.
package net.minecraft;

public class class_3532 {
    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
