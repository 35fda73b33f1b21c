// Stand-in for the game's ItemRenderer: draws an item's quads, each in its tint colour at the given light.
package net.minecraft;

import java.util.List;

public class class_918 implements class_4013 {
    /** The public drawing path of one item layer (the game's also takes a display context, render layer and glint). */
    public static void renderItem(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int[] tints, List<class_777> quads) {
        method_23180(matrices, vertexConsumer, quads, tints, light, overlay);
    }

    private static void method_23180(class_4587 matrices, class_4588 vertexConsumer, List<class_777> quads, int[] tints, int light, int overlay) {
        class_4587.class_4665 entry = matrices.method_23760();
        for (class_777 quad : quads) {
            int tint = quad.method_3360() ? tintOf(tints, quad.comp_3722()) : -1;
            vertexConsumer.method_22919(entry, quad, class_9848.method_61327(tint) / 255.0F, class_9848.method_61329(tint) / 255.0F,
                    class_9848.method_61331(tint) / 255.0F, class_9848.method_61320(tint) / 255.0F, light, overlay);
        }
    }

    private static int tintOf(int[] tints, int index) {
        return index >= 0 && index < tints.length ? tints[index] : -1;
    }
}
