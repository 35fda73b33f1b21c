// Stand-in for the game's Blocks.
package net.minecraft;

public class class_2246 {
    /**
     * Only air and the spawner are registered here; the game's list holds every block.
     */
    public static final class_2248 field_10124 = register("air", new class_2248());
    public static final class_2248 field_10260 = register("spawner", new class_2248() {
        @Override
        public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
            return new class_2636(pos, state);
        }

        /** Mined with a pickaxe without silk touch, a spawner drops 15 to 43 experience. */
        @Override
        public void onStacksDropped(class_3218 world, class_2338 pos, class_1799 tool) {
            class_6880<class_1887> silkTouch = world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9099);
            if (tool.method_31573(class_3489.field_42614) && class_1890.method_8225(silkTouch, tool) == 0) {
                class_5819 random = world.method_8409();
                class_1303.method_31493(world, class_243.method_24953(pos), 15 + random.method_43048(15) + random.method_43048(15));
            }
        }
    });

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
    }
}
