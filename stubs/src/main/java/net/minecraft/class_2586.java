// Stand-in for the game's BlockEntity.
package net.minecraft;

public abstract class class_2586 {
    protected final class_2338 field_11867;
    private boolean dirty;

    protected class_2586(class_2338 pos, class_2680 state) {
        this.field_11867 = pos;
    }

    protected abstract void writeNbt(class_2487 nbt);

    public class_2487 method_38242(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        writeNbt(nbt);
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    /** Marks the block entity as changed, so it is saved. */
    public void method_5431() {
        dirty = true;
    }
}
