// Stand-in for the game's Slot: one index of an inventory, drawn at (x, y) of its screen.
package net.minecraft;

public class class_1735 {
    public final int field_7873;
    public final int field_7872;
    public int field_7874;
    private final class_1263 inventory;
    private final int index;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public int method_7675() {
        return inventory.method_5444();
    }

    public int method_7676(class_1799 stack) {
        return Math.min(method_7675(), stack.method_7914());
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }

    public void method_48931(class_1799 stack, class_1799 previousStack) {
        method_7673(stack);
    }

    public void method_53512(class_1799 stack) {
        method_7673(stack);
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    public void method_7668() {
        inventory.method_5431();
    }

    public class_1799 method_7671(int amount) {
        return inventory.method_5434(index, amount);
    }

    /** Puts up to count of the stack in and returns what is left of it. */
    public class_1799 method_32756(class_1799 stack, int count) {
        if (stack.method_7960() || !method_7680(stack)) {
            return stack;
        }
        class_1799 held = method_7677();
        int moved = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - held.method_7947());
        if (moved > 0 && held.method_7960()) {
            method_53512(stack.method_7971(moved));
        } else if (moved > 0 && class_1799.method_31577(held, stack)) {
            stack.method_7934(moved);
            held.method_7939(held.method_7947() + moved);
            method_53512(held);
        }
        return stack;
    }
}
