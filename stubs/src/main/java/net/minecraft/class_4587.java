// Stand-in for the game's MatrixStack.
package net.minecraft;

public class class_4587 {
    private final class_4665 top = new class_4665();

    public class_4665 method_23760() {
        return top;
    }

    /** Entry. */
    public static final class class_4665 {
    }
}
