// Stand-in for the game's MobSpawnerLogic: the game's fields and defaults.
package net.minecraft;

public abstract class class_1917 {
    private int field_9154 = 20;
    private class_1952 field_9155 = new class_1952();
    private class_6012<class_1952> field_9152 = class_6012.method_66214(field_9155);
    private class_1297 field_9153;
    private int field_9151 = 200;
    private int field_9150 = 800;
    private int field_9149 = 4;
    private int field_9160 = 6;
    private int field_9158 = 16;

    public void method_8274(class_1299<?> type, class_1937 world, class_5819 random, class_2338 pos) {
        field_9155.entity().method_10582("id", class_7923.field_41177.method_10221(type).toString());
    }

    /**
     * Unlike the game, which also saves SpawnRange and SpawnPotentials, this stub writes only
     * these keys.
     */
    void writeNbt(class_2487 nbt) {
        nbt.method_10569("Delay", field_9154);
        nbt.method_10569("MinSpawnDelay", field_9151);
        nbt.method_10569("MaxSpawnDelay", field_9150);
        nbt.method_10569("SpawnCount", field_9149);
        nbt.method_10569("MaxNearbyEntities", field_9160);
        nbt.method_10569("RequiredPlayerRange", field_9158);
        class_2487 spawnData = new class_2487();
        spawnData.method_10566("entity", field_9155.entity().method_10553());
        nbt.method_10566("SpawnData", spawnData);
    }
}
