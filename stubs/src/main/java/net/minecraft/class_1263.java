// Stand-in for the game's Inventory.
package net.minecraft;

public interface class_1263 extends class_3829 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    /**
     * Abstract in the game's Inventory; this default splits the slot's stack and never marks the
     * inventory dirty.
     */
    default class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        return amount > 0 && !stack.method_7960() ? stack.method_7971(amount) : class_1799.field_8037;
    }

    default int method_5444() {
        return 99;
    }

    void method_5431();
}
