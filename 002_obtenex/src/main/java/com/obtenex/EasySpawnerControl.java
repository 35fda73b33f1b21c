/*
 * Sets up the server side of a spawner-control feature. It registers the mod items, the menu type
 * and config loading, then hooks block use, block break, entity death and the end of each server
 * tick. Using a class_1826 item on the spawner block drops the spawner's current egg, while other
 * uses may open SpawnerControlMenu. That path is gated by the spawner key, op or creative bypass,
 * and a per-player cooldown that handleMenuClosed starts. Breaking a spawner drops items according
 * to the config, swaps in a replacement block and queues an XP override. Three UUID-keyed cooldown
 * maps and that queue are shared static state, counted down or drained in the tick handler.
 */
package com.obtenex;

import com.obtenex.config.EasySpawnerControlConfig;
import com.obtenex.menu.SpawnerControlMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_11560;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_747;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EasySpawnerControl implements ModInitializer {
    public static final String MOD_ID = "easy-spawner-control";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Menu type built from SpawnerControlMenu::new. onInitialize registers it under
     * "spawner_control", and the client binds a screen to it.
     */
    public static final class_3917<SpawnerControlMenu> SPAWNER_CONTROL_MENU = new class_3917<>(SpawnerControlMenu::new, class_7701.field_40182);
    /**
     * Remaining ticks per player UUID. tickCooldownMap deletes an entry once it runs out, so a
     * missing key means there is no cooldown. The fragment and egg maps below follow the same
     * rule.
     */
    private static final Map<UUID, Integer> MENU_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> FRAGMENT_COOLDOWNS = new HashMap<>();
    private static final Map<UUID, Integer> SPAWNER_EGG_COOLDOWNS = new HashMap<>();
    /**
     * The break handler fills this queue, and processXpOverrides empties it completely on every
     * tick.
     */
    private static final List<PendingXpOverride> PENDING_XP_OVERRIDES = new ArrayList<>();

    /**
     * Returns the empty stack class_1799.field_8037 in three cases: the type has no registry id,
     * isEggAllowed rejects it, or class_1826.method_8019 finds no egg item. Otherwise it returns a
     * stack of that egg item. Callers test for the empty stack and drop nothing in that case.
     */
    private static class_1799 getEggStack(class_1299<?> type) {
        EasySpawnerControlConfig.Values config = EasySpawnerControlConfig.get();
        class_2960 typeId = class_7923.field_41177.method_10221(type);
        if (typeId == null || !isEggAllowed(typeId, config)) return class_1799.field_8037;

        class_1826 eggItem = class_1826.method_8019(type);
        if (eggItem == null) return class_1799.field_8037;

        return new class_1799(eggItem);
    }

    /**
     * Stores the dimension key instead of the level, so the next tick can look the level up again
     * through the server.
     */
    private record PendingXpOverride(class_5321<class_1937> dimension, class_2338 pos, int xp) {}

    private static void scheduleSpawnerXpOverride(class_3218 level, class_2338 pos, int xp) {
        PENDING_XP_OVERRIDES.add(new PendingXpOverride(level.method_27983(), pos.method_10062(), xp));
    }

    // Runs on the following server tick so the orbs dropped by the broken block already exist.
    private static void processXpOverrides(MinecraftServer server) {
        if (PENDING_XP_OVERRIDES.isEmpty()) return;

        Iterator<PendingXpOverride> iterator = PENDING_XP_OVERRIDES.iterator();
        while (iterator.hasNext()) {
            PendingXpOverride pending = iterator.next();
            class_3218 level = server.method_3847(pending.dimension());
            if (level != null) {
                overrideSpawnerXp(level, pending.pos(), pending.xp());
            }
            // The entry is removed even if its level no longer resolves, so each queued override
            // runs at most once.
            iterator.remove();
        }
    }

    /**
     * Reads the spawner's saved tag and maps the entity id to an egg stack. It uses "SpawnData",
     * then a nested "entity" or "Entity" compound if one is present. For example, SpawnData
     * {entity:{id:"minecraft:zombie"}} gives the id "minecraft:zombie", which is then looked up in
     * the entity type registry and passed to getEggStack.
     */
    private static class_1799 getSpawnerEggStack(class_3218 level, class_2636 spawnerBlockEntity) {
        try {
            class_2487 full = spawnerBlockEntity.method_38242(level.method_30349());
            if (!full.method_10545("SpawnData")) return class_1799.field_8037;

            class_2487 spawnData = full.method_10562("SpawnData").orElse(null);
            if (spawnData == null) return class_1799.field_8037;

            // When neither nested key exists, the id is read straight from SpawnData itself.
            class_2487 entityTag = spawnData;
            if (spawnData.method_10545("entity")) {
                entityTag = spawnData.method_10562("entity").orElse(entityTag);
            } else if (spawnData.method_10545("Entity")) {
                entityTag = spawnData.method_10562("Entity").orElse(entityTag);
            }

            // A missing id falls back to "", which the next line turns into an empty result.
            String id = entityTag.method_10558("id").orElse("");
            if (id == null || id.isEmpty()) return class_1799.field_8037;

            class_2960 location = class_2960.method_12829(id);
            if (location == null) return class_1799.field_8037;

            class_1299<?> type = class_7923.field_41177.method_10223(location).map(ref -> ref.comp_349()).orElse(null);
            if (type == null) return class_1799.field_8037;

            return getEggStack(type);
        } catch (Exception ignored) {
            return class_1799.field_8037;
        }
    }

    @Override
    public void onInitialize() {
        EasySpawnerControlItems.register();
        ServerLifecycleEvents.SERVER_STARTED.register(EasySpawnerControlConfig::load);
        // Reloads the config after every data pack reload, whether or not the reload succeeded.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> EasySpawnerControlConfig.load(server));
        class_2378.method_10230(class_7923.field_41187, class_2960.method_60655(MOD_ID, "spawner_control"), SPAWNER_CONTROL_MENU);

        // Cooldowns count down before the queued XP overrides are applied on the same tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCooldowns();
            processXpOverrides(server);
        });

        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_2338 pos = hitResult.method_17777();
            // Any block other than the spawner is left alone with class_1269.field_5811.
            if (!level.method_8320(pos).method_27852(class_2246.field_10260)) return class_1269.field_5811;

            EasySpawnerControlConfig.Values config = EasySpawnerControlConfig.get();
            class_1799 heldStack = player.method_5998(hand);

            // Holding a class_1826 item drops the spawner's existing egg at the block centre (+0.5
            // on each axis), on the server only. Both sides then return class_1269.field_5811, and
            // no menu opens in this case.
            if (heldStack.method_7909() instanceof class_1826) {
                if (level instanceof class_3218 serverLevel) {
                    class_2586 blockEntity = serverLevel.method_8321(pos);
                    if (blockEntity instanceof class_2636 spawnerBlockEntity) {
                        class_1799 existingEgg = getSpawnerEggStack(serverLevel, spawnerBlockEntity);
                        if (!existingEgg.method_7960()) {
                            class_1542 eggEntity = new class_1542(
                                    serverLevel,
                                    pos.method_10263() + 0.5,
                                    pos.method_10264() + 0.5,
                                    pos.method_10260() + 0.5,
                                    existingEgg
                            );
                            serverLevel.method_8649(eggEntity);
                        }
                    }
                }
                return class_1269.field_5811;
            }

            // The client only checks the key requirement. Bypass rules and the cooldown are
            // decided on the server.
            if (level.method_8608()) {
                boolean hasKey = heldStack.method_31574(EasySpawnerControlItems.SPAWNER_KEY);
                if (config.menuRequiresSpawnerKey() && !hasKey) return class_1269.field_5811;
                return class_1269.field_5812;
            }

            if (!(player instanceof class_3222 serverPlayer)) return class_1269.field_5811;

            boolean holdingKey = heldStack.method_31574(EasySpawnerControlItems.SPAWNER_KEY);
            boolean bypass = canBypassMenu(serverPlayer, config);
            boolean requiresKey = config.menuRequiresSpawnerKey();

            // A player without a key gets through only when canBypassMenu allows it.
            if (requiresKey && !holdingKey && !bypass) {
                return class_1269.field_5811;
            }

            // The cooldown is checked before the key is used up, so a player who is cooling down
            // keeps the key. The message shows whole seconds, for example 45 remaining ticks shows
            // "2s".
            if (!canUseMenu(serverPlayer)) {
                int remaining = remainingMenuCooldown(serverPlayer);
                serverPlayer.method_7353(class_2561.method_43470("Spawner Control cooling down (" + cooldownSeconds(remaining) + "s)"), true);
                return class_1269.field_5812;
            }

            // The held stack has method_71012(1, ...) applied only when a key is required and the
            // player has no bypass. In every other case the key is left untouched.
            boolean consumeKey = requiresKey && !bypass;
            if (consumeKey) {
                serverPlayer.method_5998(hand).method_71012(1, serverPlayer, hand);
            }

            // The clicked position is captured in the factory lambda and handed to the menu.
            serverPlayer.method_17355(new class_747((syncId, inv, menuPlayer) -> new SpawnerControlMenu(syncId, inv, pos), class_2561.method_43470("Spawner Control")));
            return class_1269.field_21466;
        });

        // Runs only on server levels for spawner blocks. It skips players whose
        // method_31549().field_7477 is set, which is the same flag canBypassMenu checks for its
        // creative bypass.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!(world instanceof class_3218 serverLevel)) return;
            if (!state.method_27852(class_2246.field_10260)) return;
            if (player.method_31549().field_7477) return;

            class_3222 serverPlayer = player instanceof class_3222 sp ? sp : null;
            class_1799 eggDrop = class_1799.field_8037;
            // The egg is read from the block entity passed to the event, not looked up in the
            // level.
            if (blockEntity instanceof class_2636 spawnerBlockEntity) {
                eggDrop = getSpawnerEggStack(serverLevel, spawnerBlockEntity);
            }

            class_1799 tool = player.method_6047();
            // Tools without tag class_3489.field_42614 return here. Such a break produces no
            // drops, no replacement block and no XP override.
            if (tool.method_7960() || !tool.method_31573(class_3489.field_42614)) return;

            EasySpawnerControlConfig.Values config = EasySpawnerControlConfig.get();
            int eggCooldownTicks = config.spawnerEggDropCooldownTicks();
            boolean allowSpawnerEggDrop = config.dropSpawnerMobEgg();

            // pickaxeTier gives -1 to unlisted tools, so they always fail a minimum tier of 0 or
            // more. For example, minPickaxeTier 2 accepts only tools scoring 2, 3 or 4.
            if (config.enforceToolTier() && pickaxeTier(tool) < config.minPickaxeTier()) {
                return;
            }

            int silk = class_1890.method_8225(serverLevel.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9099), tool);
            int fortune = class_1890.method_8225(serverLevel.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9130), tool);
            boolean hasSilk = silk > 0;
            // With requireSilkTouchForSpawner on, a silk level of 0 sends the break into the else
            // branch, so eggs and fragments can still drop.
            boolean dropSpawner = config.dropSpawnerWhenMined() && (!config.requireSilkTouchForSpawner() || hasSilk);
            if (dropSpawner) {
                class_1799 spawnerDrop = new class_1799(class_2246.field_10260);
                class_1542 spawnerEntity = new class_1542(
                        serverLevel,
                        pos.method_10263() + 0.5,
                        pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5,
                        spawnerDrop
                );
                serverLevel.method_8649(spawnerEntity);
                if (allowSpawnerEggDrop) {
                    dropSpawnerEgg(serverLevel, pos, eggDrop, serverPlayer, eggCooldownTicks);
                }
            } else {
                if (allowSpawnerEggDrop) {
                    dropSpawnerEgg(serverLevel, pos, eggDrop, serverPlayer, eggCooldownTicks);
                }
                if (config.dropSpawnerFragmentWhenMineSpawner()) {
                    int fragmentCooldownTicks = config.fragmentDropCooldownTicks();
                    // A break with no server player skips the fragment cooldown check and never
                    // starts a cooldown. A running cooldown skips only the fragments.
                    boolean fragmentsReady = serverPlayer == null || canDropFragments(serverPlayer, fragmentCooldownTicks);

                    double fragmentChance = config.spawnerFragmentDropChance();
                    // Fragments need the cooldown to be ready and a roll below the chance. With a
                    // chance of 0.25, a roll of 0.3 drops nothing. When fragmentsReady is false,
                    // no random number is drawn at all.
                    int amount = fragmentsReady && fragmentChance > 0.0 && serverLevel.method_8409().method_43058() < fragmentChance
                            ? fragmentAmount(serverLevel.method_8409(), config, fortune) : 0;
                    if (amount > 0) {
                        class_1799 drop = new class_1799(EasySpawnerControlItems.SPAWNER_FRAGMENT, amount);
                        class_1542 itemEntity = new class_1542(
                                serverLevel,
                                pos.method_10263() + 0.5,
                                pos.method_10264() + 0.5,
                                pos.method_10260() + 0.5,
                                drop
                        );
                        serverLevel.method_8649(itemEntity);
                        // The fragment cooldown starts only when fragments actually dropped.
                        if (serverPlayer != null) {
                            startFragmentCooldown(serverPlayer, fragmentCooldownTicks);
                        }
                    }
                }
            }

            // An id missing from the block registry falls back to class_2246.field_10124. The
            // block is set with flag 3.
            class_2248 replacement = resolveReplacementBlock(config.replacementBlockId());
            serverLevel.method_8652(pos, replacement.method_9564(), 3);

            // XP is 0 when the spawner item drops, so nearby orbs are cleared and none are
            // spawned. A negative spawnerBreakXp queues nothing, which leaves the existing orbs in
            // place.
            int xpReward = dropSpawner ? 0 : config.spawnerBreakXp();
            if (xpReward >= 0) {
                scheduleSpawnerXpOverride(serverLevel, pos, xpReward);
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            class_1937 world = entity.method_73183();
            if (!(world instanceof class_3218 serverLevel)) return;
            // class_3222 entities never drop eggs.
            if (entity instanceof class_3222) return;

            EasySpawnerControlConfig.Values config = EasySpawnerControlConfig.get();
            if (!config.mobEggDrops()) return;

            class_2960 typeId = class_7923.field_41177.method_10221(entity.method_5864());
            double chance = resolveMobEggChance(config, typeId);
            // Each type's chance comes from resolveMobEggChance. With a chance of 0.05, only rolls
            // below 0.05 drop an egg, and a chance of 0 or less never does.
            if (chance <= 0.0 || serverLevel.method_8409().method_43058() >= chance) return;

            class_1799 eggDrop = getEggStack(entity.method_5864());
            if (eggDrop.method_7960()) return;

            class_1542 itemEntity = new class_1542(
                    serverLevel,
                    entity.method_23317(),
                    entity.method_23318(),
                    entity.method_23321(),
                    eggDrop
            );
            serverLevel.method_8649(itemEntity);
        });
    }

    /**
     * min is clamped to at least 0 and max to at least min, then method_43048(max - min + 1) is
     * added when they differ. For example, min 1 and max 3 give 1 plus method_43048(3). With
     * fortune 2 and scaling on, that base is then multiplied by 3.
     */
    private static int fragmentAmount(class_5819 random, EasySpawnerControlConfig.Values config, int fortuneLevel) {
        int min = Math.max(0, config.spawnerFragmentDropMinCount());
        int max = Math.max(min, config.spawnerFragmentDropMaxCount());
        int amount = min;
        if (max > min) {
            amount += random.method_43048(max - min + 1);
        }
        if (config.fragmentDropsScaleWithFortune() && fortuneLevel > 0) {
            amount *= (fortuneLevel + 1);
        }
        return amount;
    }

    /**
     * Gives fixed ranks from 4 down to 0 for six specific items, two of which share rank 2. Every
     * other item scores -1, including items outside the tag.
     */
    private static int pickaxeTier(class_1799 stack) {
        if (!stack.method_31573(class_3489.field_42614)) return -1;
        if (stack.method_31574(class_1802.field_22024)) return 4;
        if (stack.method_31574(class_1802.field_8377)) return 3;
        if (stack.method_31574(class_1802.field_8403)) return 2;
        if (stack.method_31574(class_1802.field_8335)) return 2;
        if (stack.method_31574(class_1802.field_8387)) return 1;
        if (stack.method_31574(class_1802.field_8647)) return 0;
        return -1;
    }

    private static class_2248 resolveReplacementBlock(class_2960 id) {
        return class_7923.field_41175.method_10223(id).map(holder -> holder.comp_349()).orElse(class_2246.field_10124);
    }

    /**
     * The blacklist always wins. The whitelist is consulted only when mobEggWhitelistOnly is set,
     * and in that mode an id not on the list is rejected.
     */
    private static boolean isEggAllowed(class_2960 id, EasySpawnerControlConfig.Values config) {
        if (id == null) return false;
        Set<class_2960> whitelist = config.mobEggWhitelist();
        Set<class_2960> blacklist = config.mobEggBlacklist();
        if (blacklist.contains(id)) {
            return false;
        }
        if (config.mobEggWhitelistOnly()) {
            return whitelist.contains(id);
        }
        return true;
    }

    // Removes the experience orbs around the broken spawner and spawns the configured amount instead.
    private static void overrideSpawnerXp(class_3218 level, class_2338 pos, int xp) {
        // The block's unit box grows by 1.5 on every side, giving a 4-block cube. Every orb inside
        // it is removed, whatever dropped it.
        class_238 box = class_238.method_29968(class_243.method_24954(pos)).method_1014(1.5);
        for (class_1303 orb : level.method_18467(class_1303.class, box)) {
            orb.method_31472();
        }
        if (xp > 0) {
            class_1303.method_31493(level, class_243.method_24953(pos), xp);
        }
    }

    /**
     * The op check asks the server's player list about a class_11560 built from the player's
     * method_7334(). If that does not grant the bypass, the creative flag can.
     */
    private static boolean canBypassMenu(class_3222 player, EasySpawnerControlConfig.Values config) {
        if (config.menuAllowOpsBypass() && player.method_51469() instanceof class_3218 serverLevel) {
            MinecraftServer server = serverLevel.method_8503();
            if (server != null && server.method_3760().method_14569(new class_11560(player.method_7334()))) {
                return true;
            }
        }
        return config.menuAllowCreativeBypass() && player.method_31549().field_7477;
    }

    private static boolean canUseMenu(class_3222 player) {
        return remainingMenuCooldown(player) <= 0;
    }

    private static int remainingMenuCooldown(class_3222 player) {
        return MENU_COOLDOWNS.getOrDefault(player.method_5667(), 0);
    }

    /**
     * The menu cooldown starts when the menu closes, not when it opens, using menuCooldownTicks
     * from the current config.
     */
    public static void handleMenuClosed(class_3222 player) {
        if (player == null) return;
        startMenuCooldown(player, EasySpawnerControlConfig.get().menuCooldownTicks());
    }

    private static void startMenuCooldown(class_3222 player, int ticks) {
        // A cooldown of 0 or less clears any running entry instead of storing it.
        if (ticks <= 0) {
            MENU_COOLDOWNS.remove(player.method_5667());
            return;
        }
        MENU_COOLDOWNS.put(player.method_5667(), ticks);
    }

    private static void startFragmentCooldown(class_3222 player, int ticks) {
        if (player == null) return;
        if (ticks <= 0) {
            FRAGMENT_COOLDOWNS.remove(player.method_5667());
            return;
        }
        FRAGMENT_COOLDOWNS.put(player.method_5667(), ticks);
    }

    private static void startSpawnerEggCooldown(class_3222 player, int ticks) {
        if (player == null) return;
        if (ticks <= 0) {
            SPAWNER_EGG_COOLDOWNS.remove(player.method_5667());
            return;
        }
        SPAWNER_EGG_COOLDOWNS.put(player.method_5667(), ticks);
    }

    /**
     * A configured cooldown of 0 or less disables the check, even if an older entry is still
     * stored.
     */
    private static boolean canDropFragments(class_3222 player, int configuredTicks) {
        return configuredTicks <= 0 || remainingFragmentCooldown(player) <= 0;
    }

    private static int remainingFragmentCooldown(class_3222 player) {
        return FRAGMENT_COOLDOWNS.getOrDefault(player.method_5667(), 0);
    }

    private static boolean canDropSpawnerEgg(class_3222 player, int configuredTicks) {
        return configuredTicks <= 0 || remainingSpawnerEggCooldown(player) <= 0;
    }

    private static int remainingSpawnerEggCooldown(class_3222 player) {
        return SPAWNER_EGG_COOLDOWNS.getOrDefault(player.method_5667(), 0);
    }

    private static double resolveMobEggChance(EasySpawnerControlConfig.Values config, class_2960 typeId) {
        if (typeId == null) {
            return config.defaultMobEggDropChance();
        }
        return config.mobEggChances().getOrDefault(typeId, config.defaultMobEggDropChance());
    }

    private static void tickCooldowns() {
        tickCooldownMap(MENU_COOLDOWNS);
        tickCooldownMap(FRAGMENT_COOLDOWNS);
        tickCooldownMap(SPAWNER_EGG_COOLDOWNS);
    }

    /**
     * Each tick subtracts 1 and removes an entry that reaches 0. A stored 3 becomes 2, then 1, and
     * is removed on the third tick.
     */
    private static void tickCooldownMap(Map<UUID, Integer> map) {
        Iterator<Map.Entry<UUID, Integer>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            int next = entry.getValue() - 1;
            if (next <= 0) {
                it.remove();
            } else {
                entry.setValue(next);
            }
        }
    }

    private static int cooldownSeconds(int ticks) {
        // Integer division rounds down, so 39 ticks shows as 1 second.
        return Math.max(0, ticks / 20);
    }

    /**
     * An empty egg drops nothing. A null player skips both the cooldown check and starting a
     * cooldown, while a real player starts one only after the egg spawns.
     */
    private static void dropSpawnerEgg(class_3218 serverLevel, class_2338 pos, class_1799 eggDrop, class_3222 player, int cooldownTicks) {
        if (eggDrop.method_7960()) return;
        if (player != null && !canDropSpawnerEgg(player, cooldownTicks)) return;

        class_1542 eggEntity = new class_1542(
                serverLevel,
                pos.method_10263() + 0.5,
                pos.method_10264() + 0.5,
                pos.method_10260() + 0.5,
                eggDrop
        );
        serverLevel.method_8649(eggEntity);
        if (player != null) {
            startSpawnerEggCooldown(player, cooldownTicks);
        }
    }
}
