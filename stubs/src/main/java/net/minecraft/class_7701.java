// Stand-in for the game's FeatureFlags.
package net.minecraft;

public class class_7701 {
    public static final class_7696 field_40177 = new class_7696();
    public static final class_7699 field_40182 = class_7699.method_45398(field_40177);
}
