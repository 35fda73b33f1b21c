// Stand-in for the game's MatrixStack.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    private final class_4665 top = new class_4665();

    public class_4665 method_23760() {
        return top;
    }

    /** Entry. */
    public static final class class_4665 {
        private final Matrix4f positionMatrix = new Matrix4f();
    }
}
