// Stand-in for the game's MobSpawnerBlockEntity.
package net.minecraft;

public class class_2636 extends class_2586 implements class_8959 {
    private final class_1917 logic = new class_1917() {
    };

    public class_2636(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public class_1917 method_11390() {
        return logic;
    }

    @Override
    protected void writeNbt(class_2487 nbt) {
        logic.writeNbt(nbt);
    }
}
