// Stand-in for the game's Block.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
    }

    /** The block entity this block makes when it is placed, or null. */
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return null;
    }

    /** What a survival player's break drops besides the block's item; most blocks drop nothing more. */
    public void onStacksDropped(class_3218 world, class_2338 pos, class_1799 tool) {
    }
}
