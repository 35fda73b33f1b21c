// Stand-in for the game's MobSpawnerEntry: the entity a spawner makes, as NBT whose "id" names its type.
package net.minecraft;

import java.util.Optional;

public record class_1952(class_2487 entity, Optional<?> customSpawnRules, Optional<?> equipment) {
    public class_1952() {
        this(new class_2487(), Optional.empty(), Optional.empty());
    }
}
