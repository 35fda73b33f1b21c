// Stand-in for the game's Screen.
package net.minecraft;

import java.util.List;

public abstract class class_437 extends class_362 implements class_4068 {
    /**
     * Taken from the singleton at construction; the game's screen gets its client only in init.
     */
    protected final class_310 field_22787 = class_310.method_1551();
    protected final class_327 field_22793 = field_22787.field_1772;
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public static List<class_2561> method_25408(class_310 client, class_1799 stack) {
        return stack.method_7950(class_1792.class_9635.DEFAULT, client.field_1724, class_1836.BASIC);
    }

    /** Sizes the screen to the window and lays it out. */
    public void init(int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    /** The dimmed world behind a screen. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
