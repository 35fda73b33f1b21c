// Stand-in for the game's ExperienceOrbEntity.
package net.minecraft;

public class class_1303 extends class_1297 {
    private final int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(class_1299.field_6044, world);
        setPosition(x, y, z);
        this.amount = amount;
    }

    /** Spawns one orb holding the amount; nothing for zero or less. */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        if (amount > 0) {
            world.method_8649(new class_1303(world, pos.field_1352, pos.field_1351, pos.field_1350, amount));
        }
    }

    public int getAmount() {
        return amount;
    }
}
