/*
 * A server-side menu for adjusting the spawner block entity at a stored position, with one egg
 * slot plus the player's 27 main and 9 hotbar slots. Six int holders registered on the menu carry
 * the x, y and z coordinates and three mode indices (0 to 3) for speed, count and player range.
 * Button ids 0 to 2 cycle one mode, and applyToSpawner then writes all three tiers' config values
 * to the spawner through BaseSpawnerAccessor. Every change to the egg slot calls
 * updateSpawnerEntityFromEgg, which sets or clears the spawned entity. Menus opened on the same
 * block entity share one egg container through a static weak map.
 */
package com.obtenex.menu;

import com.obtenex.EasySpawnerControl;
import com.obtenex.config.EasySpawnerControlConfig;
import com.obtenex.mixin.BaseSpawnerAccessor;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1917;
import net.minecraft.class_1937;
import net.minecraft.class_1952;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3915;
import net.minecraft.class_6012;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class SpawnerControlMenu extends class_1703 {
    private final class_1263 container;
    private final class_1657 menuPlayer;
    /**
     * Read once from the player's level at construction; method_7597 and
     * updateSpawnerEntityFromEgg use it to skip their server work on the client.
     */
    private final boolean clientSide;

    /**
     * The position is kept as three separate int holders, so getSpawnerPos rebuilds a new
     * class_2338 from them on every call.
     */
    private final class_3915 spawnerX;
    private final class_3915 spawnerY;
    private final class_3915 spawnerZ;
    /**
     * Each mode is an index from 0 to 3, where 0 selects the config's default values and is also
     * the fallback when a spawner matches no tier.
     */
    private final class_3915 speedMode;
    private final class_3915 countMode;
    private final class_3915 playerRangeMode;

    /**
     * One egg container per spawner block entity, so every menu open on the same spawner shows and
     * takes the same single egg.
     */
    private static final Map<class_2586, class_1263> EGG_CONTAINERS = new WeakHashMap<>();

    /**
     * Builds the menu on a private one-slot container that no spawner shares; the coordinates and
     * modes keep the initial values from method_17403.
     */
    public SpawnerControlMenu(int id, class_1661 inventory) {
        this(id, inventory, new class_1277(1));
    }

    public SpawnerControlMenu(int id, class_1661 inventory, class_2338 pos) {
        // The container must be looked up inside this(...), before the coordinates are set; if
        // there is no block entity at pos, eggContainer returns an unshared container.
        this(id, inventory, eggContainer(inventory.field_7546.method_73183().method_8321(pos)));
        this.spawnerX.method_17404(pos.method_10263());
        this.spawnerY.method_17404(pos.method_10264());
        this.spawnerZ.method_17404(pos.method_10260());
        class_1657 player = inventory.field_7546;
        class_1937 level = player.method_73183();
        // Only the server reads the spawner, so the mode indices and the egg come from the live
        // block entity rather than from this side's copy.
        if (!level.method_8608()) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof class_2636 spawnerBE) {
                class_1917 spawner = spawnerBE.method_11390();
                BaseSpawnerAccessor accessor = (BaseSpawnerAccessor) spawner;
                int min = accessor.easySpawnerControl$getMinSpawnDelay();
                int max = accessor.easySpawnerControl$getMaxSpawnDelay();
                int count = accessor.easySpawnerControl$getSpawnCount();
                int range = accessor.easySpawnerControl$getRequiredPlayerRange();

                // Maps the raw values back to tiers; for example, min and max equal to the
                // config's speedHigh pair give mode 2, while values matching no tier show as 0.
                this.speedMode.method_17404(speedModeFrom(min, max));
                this.countMode.method_17404(countModeFrom(count));
                this.playerRangeMode.method_17404(playerRangeModeFrom(range));

                // Overwrites the shared slot on every server-side open, so it always reflects the
                // spawner's current entity, or field_8037 when none can be resolved.
                class_1799 egg = getSpawnerEggStack(level, spawnerBE);
                container.method_5447(0, egg);
            }
        }
    }

    private static class_1263 eggContainer(class_2586 be) {
        return be == null ? new class_1277(1) : EGG_CONTAINERS.computeIfAbsent(be, key -> new class_1277(1));
    }

    /**
     * Reads the block entity's full tag, takes SpawnData and then its nested entity tag, and
     * resolves the id through the entity-type registry to a class_1826 egg; each missing step, and
     * any exception, yields field_8037.
     */
    private static class_1799 getSpawnerEggStack(class_1937 level, class_2636 spawnerBE) {
        try {
            class_2487 full = spawnerBE.method_38242(level.method_30349());
            if (!full.method_10545("SpawnData")) {
                return class_1799.field_8037;
            }
            class_2487 spawnData = full.method_10562("SpawnData").orElse(null);
            if (spawnData == null) {
                return class_1799.field_8037;
            }
            // If neither key exists, SpawnData itself is searched for "id"; when both exist, the
            // lower-case "entity" wins because it is checked first.
            class_2487 entityTag = spawnData;
            if (spawnData.method_10545("entity")) {
                entityTag = spawnData.method_10562("entity").orElse(entityTag);
            } else if (spawnData.method_10545("Entity")) {
                entityTag = spawnData.method_10562("Entity").orElse(entityTag);
            }
            String id = entityTag.method_10558("id").orElse("");
            if (id == null || id.isEmpty()) {
                return class_1799.field_8037;
            }
            // method_12829 gives null for an id it cannot parse, and the next check turns that
            // into an empty result.
            class_2960 location = class_2960.method_12829(id);
            if (location == null) {
                return class_1799.field_8037;
            }
            class_1299<?> type = class_7923.field_41177.method_10223(location).map(class_6880::comp_349).orElse(null);
            if (type == null) {
                return class_1799.field_8037;
            }
            class_1826 eggItem = class_1826.method_8019(type);
            if (eggItem == null) {
                return class_1799.field_8037;
            }
            return new class_1799(eggItem);
        } catch (Exception ignored) {
            return class_1799.field_8037;
        }
    }

    /**
     * Every constructor ends here, so the six holders are always registered in the same order: x,
     * y, z, speed, count, range.
     */
    public SpawnerControlMenu(int id, class_1661 inventory, class_1263 container) {
        super(EasySpawnerControl.SPAWNER_CONTROL_MENU, id);
        this.container = container;
        this.menuPlayer = inventory.field_7546;
        this.clientSide = this.menuPlayer.method_73183().method_8608();

        this.spawnerX = class_3915.method_17403();
        this.spawnerY = class_3915.method_17403();
        this.spawnerZ = class_3915.method_17403();
        this.speedMode = class_3915.method_17403();
        this.countMode = class_3915.method_17403();
        this.playerRangeMode = class_3915.method_17403();

        this.method_17362(this.spawnerX);
        this.method_17362(this.spawnerY);
        this.method_17362(this.spawnerZ);
        this.method_17362(this.speedMode);
        this.method_17362(this.countMode);
        this.method_17362(this.playerRangeMode);

        // The egg slot accepts only class_1826 items, one at a time; each path that changes its
        // content re-applies it to the spawner, and taking the item passes an empty stack, which
        // clears the spawner's entity.
        this.method_7621(new class_1735(container, 0, 144, 6) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() instanceof class_1826;
            }

            @Override
            public int method_7675() {
                return 1;
            }

            @Override
            public int method_7676(class_1799 stack) {
                return 1;
            }

            @Override
            public void method_7673(class_1799 stack) {
                super.method_7673(stack);
                updateSpawnerEntityFromEgg(stack);
            }

            @Override
            public void method_48931(class_1799 newStack, class_1799 oldStack) {
                super.method_48931(newStack, oldStack);
                updateSpawnerEntityFromEgg(newStack);
            }

            @Override
            public void method_53512(class_1799 stack) {
                super.method_53512(stack);
                updateSpawnerEntityFromEgg(stack);
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                super.method_7667(player, stack);
                updateSpawnerEntityFromEgg(class_1799.field_8037);
            }
        });

        // Menu slots 1 to 27 map to inventory indices 9 to 35; for example, row 1, col 2 gives
        // index 2 + 2*9 = 20 drawn at x 44, y 102. The hotbar loop then adds menu slots 28 to 36
        // for inventory 0 to 8.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(inventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The client side always returns true here; only the server checks that the block still
        // exists and that the player is close enough.
        if (clientSide) {
            return true;
        }
        class_2338 pos = getSpawnerPos();
        if (!(player.method_73183().method_8321(pos) instanceof class_2636)) {
            return false;
        }
        // Distance is measured to the block's centre, and 64 is 8 squared; for example, a player
        // at (10.5, 64, 0.5) with the spawner at (2, 64, 0) gives 64 + 0.25 + 0 = 64.25, so the
        // menu is no longer valid.
        double dx = player.method_23317() - (pos.method_10263() + 0.5D);
        double dy = player.method_23318() - (pos.method_10264() + 0.5D);
        double dz = player.method_23321() - (pos.method_10260() + 0.5D);
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Runs after super, and only for a server player, so EasySpawnerControl.handleMenuClosed
        // is called once per close on the server side.
        if (!player.method_73183().method_8608() && player instanceof class_3222 serverPlayer) {
            EasySpawnerControl.handleMenuClosed(serverPlayer);
        }
    }

    /**
     * These getters return whatever the holders currently contain; on the client that is only the
     * initial value until something sets them.
     */
    public int getSpeedMode() {
        return this.speedMode.method_17407();
    }

    public int getCountMode() {
        return this.countMode.method_17407();
    }

    public int getPlayerRangeMode() {
        return this.playerRangeMode.method_17407();
    }

    public class_2338 getSpawnerPos() {
        return new class_2338(this.spawnerX.method_17407(), this.spawnerY.method_17407(), this.spawnerZ.method_17407());
    }

    /**
     * An empty stack resets nextSpawnData, spawnPotentials and displayEntity by reflection; an egg
     * passes its entity type to method_8274 with the level's random and the position. Both paths
     * then mark the block entity and call method_8413 with the same state as old and new.
     */
    private void updateSpawnerEntityFromEgg(class_1799 stack) {
        if (clientSide) {
            return;
        }
        class_1937 level = menuPlayer.method_73183();
        class_2338 pos = getSpawnerPos();
        class_2586 be = level.method_8321(pos);
        if (!(be instanceof class_2636 spawnerBE)) {
            return;
        }
        class_1917 spawner = spawnerBE.method_11390();
        if (stack.method_7960()) {
            class_1952 empty = new class_1952();
            // Each call tries the listed names in order and sets the first field it finds; if none
            // exists, the reset silently leaves that field unchanged.
            setObjectField(spawner, empty, "field_9155", "nextSpawnData");
            setObjectField(spawner, class_6012.method_66214(empty), "field_9152", "spawnPotentials");
            setObjectField(spawner, null, "field_9153", "displayEntity");
        } else if (stack.method_7909() instanceof class_1826 eggItem) {
            class_1299<?> type = eggItem.method_8015(stack);
            spawner.method_8274(type, level, level.method_8409(), pos);
        }
        spawnerBE.method_5431();

        class_2680 state = level.method_8320(pos);
        level.method_8413(pos, state, state, 3);
    }

    @Override
    public boolean method_7604(class_1657 player, int buttonId) {
        // The client accepts the click without changing anything; on the server an unknown id
        // returns false before any holder or spawner is touched.
        if (player.method_73183().method_8608()) {
            return true;
        }
        switch (buttonId) {
            case 0 -> this.speedMode.method_17404(nextMode(this.speedMode.method_17407()));
            case 1 -> this.countMode.method_17404(nextMode(this.countMode.method_17407()));
            case 2 -> this.playerRangeMode.method_17404(nextMode(this.playerRangeMode.method_17407()));
            default -> {
                return false;
            }
        }

        // Writes all three modes, not only the one cycled, so the spawner is brought fully in line
        // with the holders.
        applyToSpawner(player);
        return true;
    }

    /**
     * Cycles 0, 1, 2, 3 and back to 0; 3 becomes 4 and wraps to 0, and any value above 3 also
     * lands on 0.
     */
    private static int nextMode(int mode) {
        int next = mode + 1;
        if (next > 3) {
            next = 0;
        }
        return next;
    }

    /**
     * The config is fetched on every call, so an edited config applies at the next button press or
     * menu open.
     */
    private static EasySpawnerControlConfig.Values config() {
        return EasySpawnerControlConfig.get();
    }

    /**
     * Any mode other than 1, 2 or 3, including out-of-range values, falls through to the default
     * tier; the three functions below follow the same rule.
     */
    private static int speedMinDelay(int mode) {
        EasySpawnerControlConfig.Values cfg = config();
        return switch (mode) {
            case 1 -> cfg.speedMediumMinDelay();
            case 2 -> cfg.speedHighMinDelay();
            case 3 -> cfg.speedExtremeMinDelay();
            default -> cfg.speedDefaultMinDelay();
        };
    }

    private static int speedMaxDelay(int mode) {
        EasySpawnerControlConfig.Values cfg = config();
        return switch (mode) {
            case 1 -> cfg.speedMediumMaxDelay();
            case 2 -> cfg.speedHighMaxDelay();
            case 3 -> cfg.speedExtremeMaxDelay();
            default -> cfg.speedDefaultMaxDelay();
        };
    }

    private static int count(int mode) {
        EasySpawnerControlConfig.Values cfg = config();
        return switch (mode) {
            case 1 -> cfg.countMedium();
            case 2 -> cfg.countHigh();
            case 3 -> cfg.countExtreme();
            default -> cfg.countDefault();
        };
    }

    private static int requiredPlayerRange(int mode) {
        EasySpawnerControlConfig.Values cfg = config();
        return switch (mode) {
            case 1 -> cfg.rangeMedium();
            case 2 -> cfg.rangeHigh();
            case 3 -> cfg.rangeExtreme();
            default -> cfg.rangeDefault();
        };
    }

    private void applyToSpawner(class_1657 player) {
        class_1937 level = player.method_73183();
        class_2338 pos = getSpawnerPos();
        class_2586 be = level.method_8321(pos);
        if (!(be instanceof class_2636 spawnerBE)) {
            return;
        }
        class_1917 spawner = spawnerBE.method_11390();
        BaseSpawnerAccessor accessor = (BaseSpawnerAccessor) spawner;

        int min = speedMinDelay(this.speedMode.method_17407());
        int max = speedMaxDelay(this.speedMode.method_17407());
        accessor.easySpawnerControl$setMinSpawnDelay(min);
        accessor.easySpawnerControl$setMaxSpawnDelay(max);
        accessor.easySpawnerControl$setSpawnCount(count(this.countMode.method_17407()));
        accessor.easySpawnerControl$setRequiredPlayerRange(requiredPlayerRange(this.playerRangeMode.method_17407()));
        // The current countdown is reset to the new minimum delay, so the next spawn follows the
        // new speed instead of waiting out the old delay.
        accessor.easySpawnerControl$setSpawnDelay(min);

        spawnerBE.method_5431();
        class_2680 state = level.method_8320(pos);
        level.method_8413(pos, state, state, 3);
    }

    /**
     * Both delays must match a tier; tiers are tried as medium, high, then extreme, so if two
     * tiers share the same pair the earlier one is reported.
     */
    private static int speedModeFrom(int min, int max) {
        EasySpawnerControlConfig.Values cfg = config();
        if (min == cfg.speedMediumMinDelay() && max == cfg.speedMediumMaxDelay()) {
            return 1;
        }
        if (min == cfg.speedHighMinDelay() && max == cfg.speedHighMaxDelay()) {
            return 2;
        }
        if (min == cfg.speedExtremeMinDelay() && max == cfg.speedExtremeMaxDelay()) {
            return 3;
        }
        return 0;
    }

    /**
     * Count and range are matched by single value, and the earliest matching tier wins in the same
     * way.
     */
    private static int countModeFrom(int count) {
        EasySpawnerControlConfig.Values cfg = config();
        if (count == cfg.countMedium()) {
            return 1;
        }
        if (count == cfg.countHigh()) {
            return 2;
        }
        if (count == cfg.countExtreme()) {
            return 3;
        }
        return 0;
    }

    private static int playerRangeModeFrom(int range) {
        EasySpawnerControlConfig.Values cfg = config();
        if (range == cfg.rangeMedium()) {
            return 1;
        }
        if (range == cfg.rangeHigh()) {
            return 2;
        }
        if (range == cfg.rangeExtreme()) {
            return 3;
        }
        return 0;
    }

    /**
     * Walks from the given class up through its superclasses and returns the first declared field
     * with that name, made accessible; returns null once the chain is exhausted.
     */
    private static Field findField(Class<?> type, String name) {
        Class<?> current = type;
        while (current != null) {
            try {
                Field field = current.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Returns 0 when no name resolves, which a caller cannot tell apart from a field that really
     * holds 0.
     */
    private static int getIntField(Object target, String... names) {
        for (String name : names) {
            try {
                Field field = findField(target.getClass(), name);
                if (field == null) {
                    continue;
                }
                return field.getInt(target);
            } catch (IllegalAccessException ignored) {
                // Try next name.
            }
        }
        return 0;
    }

    /**
     * Stops after the first field it finds and writes; if no name resolves, it does nothing and
     * reports nothing.
     */
    private static void setIntField(Object target, int value, String... names) {
        for (String name : names) {
            try {
                Field field = findField(target.getClass(), name);
                if (field == null) {
                    continue;
                }
                field.setInt(target, value);
                return;
            } catch (IllegalAccessException ignored) {
                // Try next name.
            }
        }
    }

    private static void setObjectField(Object target, Object value, String... names) {
        for (String name : names) {
            try {
                Field field = findField(target.getClass(), name);
                if (field == null) {
                    continue;
                }
                field.set(target, value);
                return;
            } catch (IllegalAccessException ignored) {
                // Try next name.
            }
        }
    }

    /**
     * Delegates unchanged, so clicks reach the egg slot's overrides through the normal slot
     * handling.
     */
    @Override
    public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        super.method_7593(slotId, button, clickType, player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // The list lookup throws for an index outside the slot list, so the null check only covers
        // null entries.
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();

        // Only one slot belongs to the spawner container, so every index from 1 up to the end of
        // the list is a player slot.
        int containerEnd = 1;
        int playerStart = containerEnd;
        int playerEnd = this.field_7761.size();

        // From the egg slot the stack goes to player slots 1 onward with true; from a player slot
        // it can only go to slot 0 with false.
        if (index < containerEnd) {
            if (!this.method_7616(stack, playerStart, playerEnd, true)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(stack, 0, containerEnd, false)) {
            return class_1799.field_8037;
        }

        if (stack.method_7960()) {
            // Emptying slot 0 through method_53512 triggers updateSpawnerEntityFromEgg with an
            // empty stack, which clears the spawner's entity.
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        // An unchanged count means nothing moved, so an empty result is returned; for example,
        // shifting a stack of 16 eggs into an empty slot 0 moves just one, leaving 15.
        if (stack.method_7947() == copy.method_7947()) {
            return class_1799.field_8037;
        }

        // For slot 0, method_7667 again clears the spawner's entity after the egg has been moved
        // out.
        slot.method_7667(player, stack);
        return copy;
    }
}
