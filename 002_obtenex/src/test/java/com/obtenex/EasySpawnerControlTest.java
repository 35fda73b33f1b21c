/*
 * Exercises the spawner mod end to end on a Host: breaking a spawner with various tools,
 * enchantments and configs, and firing mob deaths through ServerLivingEntityEvents.AFTER_DEATH.
 * Each scene starts from Scenes.start, which writes the given JSON to the config file before the
 * host starts, so keys it leaves out keep the defaults that EasySpawnerControlConfig.load merges
 * in. Results are read back as the entities lying in the world, turned into sorted strings by
 * drops and describe, along with the block left at Scenes.SPAWNER.
 */
package com.obtenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_1887;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.Agent;
import standin.Host;

class EasySpawnerControlTest {
    @AfterAll
    static void noTransformerErrors() {
        assertEquals(List.of(), Agent.ERRORS);
    }

    /** A scene whose spawner holds a zombie and whose player holds the tool, enchanted with each key and level given. */
    private static Host mining(String config, class_1792 tool, Object... enchantments) throws IOException {
        Host host = Scenes.start(config);
        // Sets the spawner's mob to class_1299.field_6051, so an egg dropped from it is a zombie
        // spawn egg.
        Scenes.spawner(host).method_11390().method_8274(class_1299.field_6051, host.world(), host.world().method_8409(), Scenes.SPAWNER);
        class_1799 stack = new class_1799(tool);
        // The arguments alternate a registry key and an Integer level; stepping by 2 reads each
        // pair, so an odd count runs past the end and a level of another type fails the cast.
        for (int i = 0; i < enchantments.length; i += 2) {
            @SuppressWarnings("unchecked")
            class_5321<class_1887> key = (class_5321<class_1887>) enchantments[i];
            stack.method_7978(host.world().method_30349().method_30530(class_7924.field_41265).method_46747(key), (int) enchantments[i + 1]);
        }
        host.hold(stack);
        return host;
    }

    /** What lies in the world: each item as "count id", each orb as "xp amount". */
    private static List<String> drops(Host host) {
        // Sorting makes the lists independent of spawn order; as text, "1 minecraft:spawner" sorts
        // before "1 minecraft:zombie_spawn_egg" and "8 ..." before "xp 7".
        return host.world().entities().stream().map(EasySpawnerControlTest::describe).sorted().toList();
    }

    private static String describe(class_1297 entity) {
        // Anything that is not an orb is cast to class_1542, so a scene may hold only orbs and
        // dropped items.
        if (entity instanceof class_1303 orb) {
            return "xp " + orb.getAmount();
        }
        class_1799 stack = ((class_1542) entity).method_6983();
        return stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909());
    }

    @Test
    void theItemsAreRegisteredInTheIngredientsTabWithNamesTooltipsAndModels() throws IOException {
        Host host = Host.start();
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(entries);
        List<class_1792> items = entries.getDisplayStacks().stream().map(class_1799::method_7909).toList();
        assertEquals(List.of(EasySpawnerControlItems.SPAWNER_FRAGMENT, EasySpawnerControlItems.SPAWNER_KEY), items);
        assertEquals(List.of("Spawner Key", "Use on a spawner to open Spawner Control."),
                class_437.method_25408(host.client, new class_1799(EasySpawnerControlItems.SPAWNER_KEY)).stream().map(class_2561::getString).toList());
        assertEquals("A piece of a broken spawner.",
                class_437.method_25408(host.client, new class_1799(EasySpawnerControlItems.SPAWNER_FRAGMENT)).get(1).getString());
        // Follows each item from items/<name>.json to its model, then to its layer0 texture, and
        // requires that PNG; split(":")[1] drops the namespace, so each id must carry one.
        for (class_1792 item : items) {
            String name = class_7923.field_41178.method_10221(item).method_12832();
            String model = asset("items/" + name + ".json").getAsJsonObject("model").get("model").getAsString();
            String texture = asset("models/" + model.split(":")[1] + ".json").getAsJsonObject("textures").get("layer0").getAsString();
            assertNotNull(getClass().getResource("/assets/easy-spawner-control/textures/" + texture.split(":")[1] + ".png"), texture);
        }
    }

    private JsonObject asset(String path) throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/assets/easy-spawner-control/" + path)) {
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    @Test
    void silkTouchDropsTheSpawnerAndItsEggWithNoExperience() throws IOException {
        Host host = mining("{}", class_1802.field_22024, class_1893.field_9099, 1);
        host.breakBlock(Scenes.SPAWNER);
        host.server.tick();
        // The spawner and the zombie egg, with no orb; the block left behind is
        // class_2246.field_10124.
        assertEquals(List.of("1 minecraft:spawner", "1 minecraft:zombie_spawn_egg"), drops(host));
        assertTrue(host.world().method_8320(Scenes.SPAWNER).method_27852(class_2246.field_10124));
    }

    @Test
    void withoutSilkTouchFragmentsDropScaledByFortuneAndTheExperienceIsReplaced() throws IOException {
        // Chance 1.0 and min = max = 2 fix the base count at 2, which Fortune III turns into the 8
        // below; replacementBlockId names the spawner so its placement can be checked.
        Host host = mining("{\"spawnerFragmentDropChance\": 1.0, \"spawnerFragmentDropMinCount\": 2, \"spawnerFragmentDropMaxCount\": 2,"
                + " \"spawnerBreakXp\": 7, \"replacementBlockId\": \"minecraft:spawner\", \"dropSpawnerMobEgg\": false}",
                class_1802.field_8403, class_1893.field_9130, 3);
        host.breakBlock(Scenes.SPAWNER);
        // Both entities already exist right after the break, before any tick.
        assertEquals(2, drops(host).size());
        host.server.tick();
        assertEquals(List.of("8 easy-spawner-control:spawner_fragment", "xp 7"), drops(host));
        assertTrue(host.world().method_8320(Scenes.SPAWNER).method_27852(class_2246.field_10260));
    }

    @Test
    void creativeBreaksAndTooLowATierChangeNothingUnlessTheTierIsNotEnforced() throws IOException {
        Host host = mining("{}", class_1802.field_8377);
        host.player.method_31549().field_7477 = true;
        host.breakBlock(Scenes.SPAWNER);
        host.server.tick();
        assertEquals(List.of(), drops(host));

        // class_1802.field_8387 is too low a tier: with the default config the break leaves
        // exactly one orb even though spawnerBreakXp is 0.
        host = mining("{\"spawnerBreakXp\": 0}", class_1802.field_8387);
        host.breakBlock(Scenes.SPAWNER);
        host.server.tick();
        assertEquals(1, drops(host).size());
        assertTrue(drops(host).get(0).startsWith("xp "));

        // With the tier check off and fragments and eggs disabled, the same tool leaves nothing,
        // not even an orb.
        host = mining("{\"spawnerBreakXp\": 0, \"enforceToolTier\": false, \"dropSpawnerMobEgg\": false, \"spawnerFragmentDropChance\": 0.0}",
                class_1802.field_8387);
        host.breakBlock(Scenes.SPAWNER);
        host.server.tick();
        assertEquals(List.of(), drops(host));
    }

    @Test
    void theFragmentCountIsClampedToMinAndMax() throws IOException {
        // Min 3 and max 1 give exactly 3 fragments.
        String clamped = "{\"spawnerFragmentDropChance\": 1.0, \"spawnerFragmentDropMinCount\": 3, \"spawnerFragmentDropMaxCount\": 1,"
                + " \"dropSpawnerMobEgg\": false, \"spawnerBreakXp\": -1, \"replacementBlockId\": \"minecraft:spawner\"}";
        Host host = mining(clamped, class_1802.field_8403);
        host.breakBlock(Scenes.SPAWNER);
        assertTrue(drops(host).contains("3 easy-spawner-control:spawner_fragment"));

        // replace changes every match: "3," becomes "-5," and "1," becomes "0,", both for the max
        // and inside spawnerBreakXp's "-1,", which turns into "-0,". With min -5 and max 0 no
        // fragment drops, yet the replacement block is still placed.
        host = mining(clamped.replace("3,", "-5,").replace("1,", "0,"), class_1802.field_8403);
        host.breakBlock(Scenes.SPAWNER);
        assertEquals(List.of(), drops(host).stream().filter(drop -> drop.endsWith("fragment")).toList());
        assertTrue(host.world().method_8320(Scenes.SPAWNER).method_27852(class_2246.field_10260));
    }

    @Test
    void cooldownsBlockASecondFragmentAndEggDropUntilTheyRunOut() throws IOException {
        // Both cooldowns last 3 ticks and fragments always drop, so a break outside both cooldowns
        // yields a fragment stack and an egg.
        Host host = mining("{\"spawnerFragmentDropChance\": 1.0, \"fragmentDropCooldownTicks\": 3, \"spawnerEggDropCooldownTicks\": 3,"
                + " \"spawnerBreakXp\": 0, \"replacementBlockId\": \"minecraft:spawner\"}", class_1802.field_8403);
        List<Integer> counts = new java.util.ArrayList<>();
        for (int round = 0; round < 3; round++) {
            // Each round clears earlier drops and places a fresh zombie spawner, so it counts only
            // its own non-orb drops.
            host.world().entities().forEach(class_1297::method_31472);
            host.place(Scenes.SPAWNER, class_2246.field_10260);
            Scenes.spawner(host).method_11390().method_8274(class_1299.field_6051, host.world(), host.world().method_8409(), Scenes.SPAWNER);
            host.breakBlock(Scenes.SPAWNER);
            counts.add((int) drops(host).stream().filter(drop -> !drop.startsWith("xp")).count());
            assertTrue(host.world().method_8320(Scenes.SPAWNER).method_27852(class_2246.field_10260));
            // Runs 3 * round ticks: none after round 0, so round 1 breaks inside both cooldowns,
            // and 3 after round 1, so round 2 breaks once they have run out.
            for (int tick = 0; tick < 3 * round; tick++) {
                host.server.tick();
            }
        }
        // 2, 0, 2: fragments and egg, nothing while cooling down, then both again.
        assertEquals(List.of(2, 0, 2), counts);
    }

    @Test
    void aNegativeExperienceLeavesTheGamesOrbs() throws IOException {
        // With -1 the game's own orbs stay; with fragments and eggs off, the only entity is that
        // orb.
        Host host = mining("{\"spawnerBreakXp\": -1, \"spawnerFragmentDropChance\": 0.0, \"dropSpawnerMobEgg\": false}", class_1802.field_8403);
        host.breakBlock(Scenes.SPAWNER);
        host.server.tick();
        int xp = ((class_1303) host.world().entities().get(0)).getAmount();
        assertTrue(xp >= 15 && xp <= 43, String.valueOf(xp));
    }

    private static List<String> die(Host host, class_1309 entity) {
        // Fires the death event directly, snapshots the drops, then clears the world so the next
        // call starts empty.
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(entity, new class_1282());
        List<String> dropped = drops(host);
        host.world().entities().forEach(class_1297::method_31472);
        return dropped;
    }

    private static class_1309 mob(Host host, class_1299<class_1309> type) {
        class_1309 mob = type.create(host.world());
        // The point (4, 0, 1) is away from the spawner, so the egg's position shows it dropped
        // where the mob stood.
        mob.setPosition(4, 0, 1);
        return mob;
    }

    @Test
    void aDyingMobDropsItsEggWhereItDiedButAPlayerDoesNot() throws IOException {
        Host host = Scenes.start("{\"defaultMobEggDropChance\": 1.0}");
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(mob(host, class_1299.field_6051), new class_1282());
        class_1542 egg = (class_1542) host.world().entities().get(0);
        assertEquals(class_1826.method_8019(class_1299.field_6051), egg.method_6983().method_7909());
        assertEquals(List.of(4.0, 0.0, 1.0), List.of(egg.method_23317(), egg.method_23318(), egg.method_23321()));
        host.world().entities().forEach(class_1297::method_31472);
        // A player's death drops no egg, even at chance 1.0.
        assertEquals(List.of(), die(host, host.player));
    }

    @Test
    void perTypeChancesWinAndTheBlacklistBeatsTheWhitelist() throws IOException {
        // The pig's own chance of 1.0 overrides the default 0.0, so the zombie drops nothing and
        // the pig drops its egg.
        Host host = Scenes.start("{\"defaultMobEggDropChance\": 0.0, \"mobEggChances\": {\"minecraft:pig\": 1.0}}");
        assertEquals(List.of(), die(host, mob(host, class_1299.field_6051)));
        assertEquals(List.of("1 minecraft:pig_spawn_egg"), die(host, mob(host, class_1299.field_6093)));

        // Whitelist-only with the zombie on both lists: the blacklist wins for the zombie,
        // class_1299.field_6085 is not whitelisted, and only the pig drops.
        host = Scenes.start("{\"defaultMobEggDropChance\": 1.0, \"mobEggWhitelistOnly\": true,"
                + " \"mobEggWhitelist\": [\"minecraft:zombie\", \"minecraft:pig\"], \"mobEggBlacklist\": [\"minecraft:zombie\"]}");
        assertEquals(List.of(), die(host, mob(host, class_1299.field_6051)));
        assertEquals(List.of(), die(host, mob(host, class_1299.field_6085)));
        assertEquals(List.of("1 minecraft:pig_spawn_egg"), die(host, mob(host, class_1299.field_6093)));
    }
}
