/*
 * Drives the Spawner Control menu through a Host that has both a server and a client player: it
 * opens the menu with Scenes.use, clicks at points offset from LEFT and TOP, and renders the
 * screen to read labels and textures. The tests cover who may open it, wear on the key, the
 * cooldown that closing starts, the preset buttons that write delays, count and range into the
 * spawner, and the egg slot that reads and sets the spawner's mob.
 */
package com.obtenex;

import static com.obtenex.Scenes.spawnerMob;
import static com.obtenex.Scenes.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtenex.menu.SpawnerControlMenu;
import com.obtenex.mixin.BaseSpawnerAccessor;
import com.obtenex.screen.SpawnerControlScreen;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_11560;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.Agent;
import standin.Host;

class SpawnerControlMenuTest {
    /** The panel's corner on the 427x240 window. */
    private static final int LEFT = 125;
    private static final int TOP = 37;

    @AfterAll
    static void noTransformerErrors() {
        assertEquals(List.of(), Agent.ERRORS);
    }

    /**
     * Keeps only text draws, so label checks ignore textures.
     */
    private static List<Object> texts(class_332 context) {
        return context.drawn.stream().filter(d -> d.kind().equals("text")).map(class_332.Drawn::subject).toList();
    }

    @Test
    void theKeyOpensTheMenuOnBothSidesAndWearsByOne() throws IOException {
        Host host = Scenes.start("{}");
        host.hold(new class_1799(EasySpawnerControlItems.SPAWNER_KEY));
        // The client answers field_5812 and the server field_21466; the server use opens both the
        // menu and the client screen.
        assertEquals(class_1269.field_5812, use(host, true));
        assertEquals(class_1269.field_21466, use(host, false));
        assertInstanceOf(SpawnerControlMenu.class, host.player.field_7512);
        assertInstanceOf(SpawnerControlScreen.class, host.client.field_1755);
        // One use wears the key by one point of damage.
        assertEquals(1, host.player.method_6047().method_7919());
        // A fresh spawner reads Default for all three settings, because the Default presets equal
        // the game's spawner values.
        assertTrue(texts(host.render(0, 0)).containsAll(List.of("Speed: Default", "Count: Default", "P-Range: Default")));
    }

    @Test
    void withoutTheKeyOnlyAnOperatorOrACreativePlayerOpensIt() throws IOException {
        Host host = Scenes.start("{}");
        // Empty-handed, the use passes on both sides and nothing opens.
        assertEquals(class_1269.field_5811, use(host, true));
        assertEquals(class_1269.field_5811, use(host, false));
        assertNull(host.player.field_7512);

        host.server.method_3760().addOperator(new class_11560(host.player.method_7334()));
        assertEquals(class_1269.field_21466, use(host, false));
        assertInstanceOf(SpawnerControlScreen.class, host.client.field_1755);

        host = Scenes.start("{}");
        host.player.method_31549().field_7477 = true;
        host.hold(new class_1799(EasySpawnerControlItems.SPAWNER_KEY));
        assertEquals(class_1269.field_21466, use(host, false));
        // A creative player opens it with the key without wearing it.
        assertEquals(0, host.player.method_6047().method_7919());
    }

    @Test
    void closingStartsTheCooldownAndTheServerTickEndsIt() throws IOException {
        Host host = Scenes.start("{\"menuCooldownTicks\": 40}");
        host.hold(new class_1799(EasySpawnerControlItems.SPAWNER_KEY));
        use(host, false);
        // Closing the client screen also clears the server menu and starts the 40-tick cooldown.
        host.client.field_1755.method_25419();
        assertNull(host.player.field_7512);

        // During the cooldown the use returns field_5812 but opens nothing, and the 40 ticks are
        // shown as 2s.
        assertEquals(class_1269.field_5812, use(host, false));
        assertNull(host.player.field_7512);
        assertEquals("Spawner Control cooling down (2s)", host.player.messages.get(0).getString());
        // 39 ticks leave the cooldown one tick short, so the next use still opens no screen; the
        // 40th tick ends it.
        for (int tick = 0; tick < 39; tick++) {
            host.server.tick();
        }
        use(host, false);
        assertNull(host.client.field_1755);
        host.server.tick();
        use(host, false);
        assertInstanceOf(SpawnerControlScreen.class, host.client.field_1755);
    }

    @Test
    void theButtonsCycleThePresetsIntoTheSpawnerAndTheLabelsFollow() throws IOException {
        // A zero cooldown lets the menu reopen at once after closing.
        Host host = Scenes.start("{\"menuCooldownTicks\": 0}");
        host.hold(new class_1799(EasySpawnerControlItems.SPAWNER_KEY));
        use(host, false);
        // The buttons sit 20 pixels apart; one click on speed, two on count and three on range
        // each move one preset per click up from Default.
        host.click(LEFT + 50, TOP + 13, 0);
        host.click(LEFT + 50, TOP + 33, 0);
        host.click(LEFT + 50, TOP + 33, 0);
        host.click(LEFT + 50, TOP + 53, 0);
        host.click(LEFT + 50, TOP + 53, 0);
        host.click(LEFT + 50, TOP + 53, 0);
        BaseSpawnerAccessor spawner = (BaseSpawnerAccessor) Scenes.spawner(host).method_11390();
        // Medium speed writes 150 and 600 as the delays and 150 as the current delay; High count
        // writes 8 and Extreme range writes 48.
        assertEquals(List.of(150, 600, 150, 8, 48), List.of(spawner.easySpawnerControl$getMinSpawnDelay(),
                spawner.easySpawnerControl$getMaxSpawnDelay(), spawner.easySpawnerControl$getSpawnDelay(),
                spawner.easySpawnerControl$getSpawnCount(), spawner.easySpawnerControl$getRequiredPlayerRange()));
        assertTrue(texts(host.render(0, 0)).containsAll(List.of("Speed: Medium", "Count: High", "P-Range: Extreme")));

        // Reopening shows the same labels, so they are read back from the spawner.
        host.client.field_1755.method_25419();
        use(host, false);
        assertTrue(texts(host.render(0, 0)).containsAll(List.of("Speed: Medium", "Count: High", "P-Range: Extreme")));
    }

    @Test
    void theEggSlotShowsTakesAndSetsTheSpawnersMob() throws IOException {
        Host host = Scenes.start("{}");
        Scenes.spawner(host).method_11390().method_8274(class_1299.field_6051, host.world(), host.world().method_8409(), Scenes.SPAWNER);
        host.player.method_31548().method_5447(1, new class_1799(class_1826.method_8019(class_1299.field_6093)));
        host.hold(new class_1799(EasySpawnerControlItems.SPAWNER_KEY));
        use(host, false);
        // Slot 0 of the client's menu shows the egg for the spawner's zombie.
        class_1799 shown = host.client.field_1724.field_7512.method_7611(0).method_7677();
        assertEquals(class_1826.method_8019(class_1299.field_6051), shown.method_7909());

        // Taking the egg clears the spawner's mob to ""; putting it back restores the zombie.
        host.click(LEFT + 150, TOP + 12, 0);
        assertEquals("", spawnerMob(host));
        host.click(LEFT + 150, TOP + 12, 0);
        assertEquals("minecraft:zombie", spawnerMob(host));
        // Picks up the pig egg from inventory slot 1, then places it in the egg slot, which sets
        // the spawner to pig.
        host.click(LEFT + 8 + 18 + 4, TOP + 146, 0);
        host.click(LEFT + 150, TOP + 12, 0);
        assertEquals("minecraft:pig", spawnerMob(host));
    }

    @Test
    void twoPlayersOnOneSpawnerShareItsOneEgg() throws IOException {
        Host host = Scenes.start("{}");
        Scenes.spawner(host).method_11390().method_8274(class_1299.field_6051, host.world(), host.world().method_8409(), Scenes.SPAWNER);
        // The second player opens the menu on the same spawner first; the host player then takes
        // the egg.
        class_3222 other = host.server.addPlayer("Other");
        other.method_6122(class_1268.field_5808, new class_1799(EasySpawnerControlItems.SPAWNER_KEY));
        UseBlockCallback.EVENT.invoker().interact(other, other.method_73183(), class_1268.field_5808, new class_3965(Scenes.SPAWNER));
        host.hold(new class_1799(EasySpawnerControlItems.SPAWNER_KEY));
        use(host, false);
        host.click(LEFT + 150, TOP + 12, 0);
        // The other player's pickup from slot 0 leaves its cursor empty, so both menus share a
        // single egg.
        other.field_7512.method_7593(0, 0, class_1713.field_7790, other);
        assertTrue(other.field_7512.method_34255().method_7960());
    }

    @Test
    void anySpawnEggOnTheSpawnerDropsItsCurrentEgg() throws IOException {
        Host host = Scenes.start("{}");
        Scenes.spawner(host).method_11390().method_8274(class_1299.field_6051, host.world(), host.world().method_8409(), Scenes.SPAWNER);
        host.hold(new class_1799(class_1826.method_8019(class_1299.field_6093)));
        assertEquals(class_1269.field_5811, use(host, false));
        class_1542 dropped = (class_1542) host.world().entities().get(0);
        assertEquals(class_1826.method_8019(class_1299.field_6051), dropped.method_6983().method_7909());
        // The drop sits at the centre of block (0, 0, 2), each coordinate plus 0.5.
        assertEquals(List.of(0.5, 0.5, 2.5), List.of(dropped.method_23317(), dropped.method_23318(), dropped.method_23321()));
    }

    @Test
    void everyTextureTheScreenDrawsShipsAtTheSizeItIsDrawnAt() throws IOException {
        Host host = Scenes.start("{}");
        host.hold(new class_1799(EasySpawnerControlItems.SPAWNER_KEY));
        use(host, false);
        // A press on the speed button, then a render with the mouse over the count button, so
        // those button states are in the frame.
        host.client.field_1755.method_25402(new class_11909(LEFT + 50, TOP + 13, new class_11910(0, 0)), false);
        List<class_332.Drawn> textures = host.render(LEFT + 50, TOP + 33).drawn.stream().filter(d -> d.kind().equals("texture")).toList();
        assertEquals(6, textures.stream().map(class_332.Drawn::subject).distinct().count());
        for (class_332.Drawn texture : textures) {
            class_2960 id = (class_2960) texture.subject();
            try (InputStream in = getClass().getResourceAsStream("/assets/" + id.method_12836() + "/" + id.method_12832())) {
                BufferedImage image = ImageIO.read(in);
                // Each texture's drawn size must equal its PNG's pixel size.
                assertEquals(List.of(texture.textureWidth(), texture.textureHeight()), List.of(image.getWidth(), image.getHeight()), id.toString());
            }
        }
    }
}
