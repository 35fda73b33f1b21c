// Stand-in for the game's PlayerInventory: 36 main slots (0-8 the hotbar), four armour slots and the off hand (40).
package net.minecraft;

public class class_1661 implements class_1263, class_1275 {
    public final class_1657 field_7546;
    public int selectedSlot;
    private final class_2371<class_1799> stacks = class_2371.method_10213(41, class_1799.field_8037);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }

    /** Fills matching main stacks first, then empty main slots; true when anything went in. */
    public boolean method_7394(class_1799 stack) {
        // Merging scans slots 0 to 35 in order, while the game tries the selected slot and the off
        // hand (slot 40) first.
        int before = stack.method_7947();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 held = stacks.get(i);
                if (pass == 0 && !held.method_7960() && class_1799.method_31577(held, stack)) {
                    int moved = Math.min(Math.min(held.method_7914(), method_5444()) - held.method_7947(), stack.method_7947());
                    if (moved > 0) {
                        held.method_7939(held.method_7947() + moved);
                        stack.method_7934(moved);
                    }
                } else if (pass == 1 && held.method_7960()) {
                    stacks.set(i, stack.method_7971(stack.method_7947()));
                }
            }
        }
        method_5431();
        return stack.method_7947() < before;
    }

    @Override
    public void method_5431() {
    }
}
