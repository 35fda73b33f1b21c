/*
 * Exposes six int fields of the mixin target class through getter and setter accessor pairs, so
 * other code can cast a target instance to this interface and read or overwrite those fields
 * directly. In each pair, the getter and setter name the same field string, so they always act on
 * one field. The easySpawnerControl$ prefix keeps these added methods apart from other names on
 * the target.
 */
package com.obtenex.mixin;

import net.minecraft.class_1917;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1917.class)
public interface BaseSpawnerAccessor {
    @Accessor("field_9151")
    int easySpawnerControl$getMinSpawnDelay();

    @Accessor("field_9151")
    void easySpawnerControl$setMinSpawnDelay(int value);

    @Accessor("field_9150")
    int easySpawnerControl$getMaxSpawnDelay();

    @Accessor("field_9150")
    void easySpawnerControl$setMaxSpawnDelay(int value);

    @Accessor("field_9154")
    int easySpawnerControl$getSpawnDelay();

    @Accessor("field_9154")
    void easySpawnerControl$setSpawnDelay(int value);

    @Accessor("field_9149")
    int easySpawnerControl$getSpawnCount();

    @Accessor("field_9149")
    void easySpawnerControl$setSpawnCount(int value);

    @Accessor("field_9158")
    int easySpawnerControl$getRequiredPlayerRange();

    @Accessor("field_9158")
    void easySpawnerControl$setRequiredPlayerRange(int value);

    @Accessor("field_9160")
    int easySpawnerControl$getMaxNearbyEntities();

    @Accessor("field_9160")
    void easySpawnerControl$setMaxNearbyEntities(int value);
}
