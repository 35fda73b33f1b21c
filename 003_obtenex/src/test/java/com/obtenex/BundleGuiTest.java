/*
 * Drives the bundle GUI end to end through Host: open fires the item-use event for a held item on
 * the server player, and the tests then click, scroll, drag or send payloads and read back the
 * client menu's list, a cursor, or the draw calls that a render recorded. Grid points come from
 * GRID_X and GRID_Y with 19-pixel slots in rows of seven, so these must match the screen's layout.
 * Each payload sent through ServerPlayNetworking or ClientPlayNetworking is encoded and decoded on
 * the way, so a codec fault shows up as wrong contents. Once all tests have run, Agent.ERRORS must
 * be empty.
 */
package com.obtenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtenex.menu.BundleMenu;
import com.obtenex.network.BundleClientNetworking;
import com.obtenex.network.BundleNetworking;
import com.obtenex.screen.BundleScreen;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9276;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.Agent;
import standin.Host;

class BundleGuiTest {
    /** The grid's first slot on the 427x240 window; slots are 19 apart. */
    private static final int GRID_X = 146;
    private static final int GRID_Y = 26;

    /**
     * Runs once after the whole class, so an entry added to Agent.ERRORS during any test fails the
     * run here even if that test passed.
     */
    @AfterAll
    static void noTransformerErrors() {
        assertEquals(List.of(), Agent.ERRORS);
    }

    /** Both hands hold the bundle with the contents added in order, inventory slot 9 holds 10 diamonds, and the bundle is used. */
    private static Host open(class_1792 bundle, class_1799... contents) {
        Host host = Host.start();
        // The builder starts from class_9276.field_49289 and takes the stacks in argument order,
        // but the screen shows them newest first: open(b, pearls, diamond) lists the diamond
        // before the pearls.
        class_9276.class_9277 builder = new class_9276.class_9277(class_9276.field_49289);
        for (class_1799 stack : contents) {
            builder.method_57432(stack);
        }
        class_1799 stack = new class_1799(bundle);
        stack.method_57379(class_9334.field_49650, builder.method_57435());
        host.hold(stack);
        // This is the slot that clicks at x 141, y 152 pick up in the tests below, which gives
        // them a known 10 diamonds to carry.
        host.player.method_31548().method_5447(9, new class_1799(class_1802.field_8477, 10));
        // Calls the event's invoker directly with the server player, so the first listener whose
        // result is not field_5811 decides the use.
        UseItemCallback.EVENT.invoker().interact(host.player, host.world(), class_1268.field_5808);
        return host;
    }

    /**
     * Gives the count and the registry path, e.g. "10 diamond"; an empty stack reads "0 air",
     * which the cursor checks compare against.
     */
    private static String describe(class_1799 stack) {
        return stack.method_7947() + " " + class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
    }

    /** What the client's screen shows, in order. */
    private static List<String> shown(Host host) {
        // Reads the client player's open menu, which must be a BundleMenu or the cast throws.
        return ((BundleMenu) host.client.field_1724.field_7512).getBundleItems().stream().map(BundleGuiTest::describe).toList();
    }

    private static String cursor(Host host) {
        return describe(host.client.field_1724.field_7512.method_34255());
    }

    private static void clickGrid(Host host, int slot, int button) {
        // Aims 10 pixels into the slot. Slot 9, for example, is column 2, row 1, so x = 146 + 10 +
        // 38 = 194 and y = 26 + 10 + 19 = 55.
        int x = GRID_X + 10 + slot % 7 * 19;
        int y = GRID_Y + 10 + slot / 7 * 19;
        // Draws a frame with the mouse at the point before clicking, because what the screen draws
        // depends on the mouse position, as the tooltip check shows.
        host.render(x, y);
        host.click(x, y, button);
    }

    private static void syncFromServer(Host host, int count) {
        List<class_1799> stacks = new ArrayList<>();
        // Stack i holds i diamonds, so the counts identify positions after scrolling: with 40, the
        // list runs from 1 to 40.
        for (int i = 1; i <= count; i++) {
            stacks.add(new class_1799(class_1802.field_8477, i));
        }
        // Carries the server menu's current field_7763; a sync whose value is one higher changes
        // nothing on the client, as a later test shows.
        ServerPlayNetworking.send(host.player, new BundleNetworking.SyncBundleContentsPayload(host.player.field_7512.field_7763, stacks));
    }

    private static List<class_332.Drawn> drawn(class_332 context, String kind) {
        return context.drawn.stream().filter(d -> d.kind().equals(kind)).toList();
    }

    /** The stacks drawn in the grid, in drawing order, and whether the scroll bar was drawn. */
    private static List<String> grid(Host host) {
        class_332 context = host.render(0, 0);
        // Keeps items drawn above y 122 (26 + 96). Five rows of 19 end at 121, so inventory stacks
        // drawn lower are left out.
        List<String> grid = new ArrayList<>(drawn(context, "item").stream().filter(d -> d.y() < GRID_Y + 96)
                .map(d -> describe((class_1799) d.subject())).toList());
        // The last entry is a marker and not a stack, so callers index just past the stacks to
        // check it.
        grid.add(drawn(context, "texture").stream().anyMatch(d -> d.subject().toString().contains("scroll")) ? "scroll bar" : "no scroll bar");
        return grid;
    }

    @Test
    void usingABundleOpensTheBundleMenuAndScreenAndNothingElseDoes() {
        for (class_1792 bundle : List.of(class_1802.field_27023, class_1802.field_54316)) {
            Host host = open(bundle);
            assertInstanceOf(BundleMenu.class, host.player.field_7512);
            assertInstanceOf(BundleScreen.class, host.client.field_1755);
            // A second use while the menu is open gives field_21466 for the server player and
            // field_5812 for the client player.
            assertEquals(class_1269.field_21466, UseItemCallback.EVENT.invoker().interact(host.player, host.world(), class_1268.field_5808));
            assertEquals(class_1269.field_5812, UseItemCallback.EVENT.invoker().interact(host.client.field_1724, host.client.field_1687, class_1268.field_5808));
        }
        assertEquals("Bundle", BundleGuiMenuTypes.bundleTitle().getString());

        // Diamonds are not a bundle, so no listener claims the use, the invoker's pass result
        // comes back, and no menu opens.
        Host host = open(class_1802.field_8477);
        assertEquals(class_1269.field_5811, UseItemCallback.EVENT.invoker().interact(host.player, host.world(), class_1268.field_5808));
        assertNull(host.player.field_7512);
        // A fresh host that skips open: a spectator's use of a bundle must leave the client
        // without a screen.
        host = Host.start();
        host.hold(new class_1799(class_1802.field_27023));
        host.player.setSpectator(true);
        UseItemCallback.EVENT.invoker().interact(host.player, host.world(), class_1268.field_5808);
        assertNull(host.client.field_1755);
    }

    @Test
    void theGridShowsTheContentsScrollsPastThirtyFiveAndDrawsTheHoveredTooltip() {
        Host host = open(class_1802.field_27023, new class_1799(class_1802.field_8634, 3));
        assertEquals(List.of("3 ender_pearl", "no scroll bar"), grid(host));
        // The mouse at 151, 31 lies inside slot 0, so exactly one tooltip is drawn.
        assertEquals(1, drawn(host.render(GRID_X + 5, GRID_Y + 5), "tooltip").size());

        syncFromServer(host, 40);
        // Forty stacks exceed the 35 that five rows of seven hold. Index 34 is the last visible
        // stack and index 35 is the marker, so stacks 36 to 40 are not drawn.
        assertEquals(List.of("1 diamond", "35 diamond", "scroll bar"), List.of(grid(host).get(0), grid(host).get(34), grid(host).get(35)));
        // A scroll of -1 over the grid shifts the view by one stack, not by a row of seven: the
        // top goes from 1 to 2 diamond.
        host.client.field_1755.method_25401(GRID_X + 5, GRID_Y + 5, 0, -1);
        assertEquals("2 diamond", grid(host).get(0));
        host.client.field_1755.method_25402(new class_11909(283, 30, new class_11910(0, 0)), false);
        // Pressing at x 283, y 30 and dragging down 170 to y 200 runs the view to its end. With 40
        // stacks and 35 shown, 5 can be skipped, so the top becomes 6 diamond.
        host.client.field_1755.method_25403(new class_11909(283, 200, new class_11910(0, 0)), 0, 170);
        assertEquals("6 diamond", grid(host).get(0));
    }

    @Test
    void everyBundleDrawsTheShippedTexturesOfItsColour() throws IOException {
        // Walks the whole item registry and checks each item whose path ends in "bundle".
        for (class_1792 bundle : class_7923.field_41178) {
            if (!class_7923.field_41178.method_10221(bundle).method_12832().endsWith("bundle")) {
                continue;
            }
            Host host = open(bundle);
            // Forty stacks make the scroll bar draw too, so its textures are checked as well.
            syncFromServer(host, 40);
            // A path like red_bundle gives "red-", while the plain "bundle" gives "", which maps
            // to "leather-" below.
            String colour = class_7923.field_41178.method_10221(bundle).method_12832().replace("bundle", "").replace('_', '-');
            for (class_332.Drawn texture : drawn(host.render(0, 0), "texture")) {
                class_2960 id = (class_2960) texture.subject();
                assertTrue(id.method_12832().startsWith("textures/screens/" + (colour.isEmpty() ? "leather-" : colour) + "bundle/"), id.toString());
                // The texture must exist under /assets/bundlegui/ on the test classpath, and the
                // width and height passed to the draw must equal the image's own.
                try (InputStream in = getClass().getResourceAsStream("/assets/bundlegui/" + id.method_12832())) {
                    BufferedImage image = ImageIO.read(in);
                    assertEquals(List.of(texture.textureWidth(), texture.textureHeight()), List.of(image.getWidth(), image.getHeight()), id.toString());
                }
            }
        }
    }

    @Test
    void aCarriedStackGoesInOnAGridClickOrOnAReleaseOverTheGrid() {
        Host host = open(class_1802.field_27023);
        // The click at x 141, y 152 reaches inventory slot 9, so the 10 diamonds go onto the
        // cursor.
        host.click(141, 152, 0);
        assertEquals("10 diamond", cursor(host));
        clickGrid(host, 0, 0);
        assertEquals(List.of("10 diamond"), shown(host));
        assertEquals("0 air", cursor(host));

        host.player.method_31548().method_5447(10, new class_1799(class_1802.field_8634, 2));
        host.player.field_7512.method_7623();
        // Presses on slot 10 at x 159, then releases over the grid with no click in between. The
        // release alone adds the pearls, and they show after the diamonds.
        host.client.field_1755.method_25402(new class_11909(159, 152, new class_11910(0, 0)), false);
        host.client.field_1755.method_25406(new class_11909(GRID_X + 50, GRID_Y + 50, new class_11910(0, 0)));
        assertEquals(List.of("10 diamond", "2 ender_pearl"), shown(host));
    }

    @Test
    void aStackComesOutWholeHalfOrIntoTheInventory() {
        Host host = open(class_1802.field_27023, new class_1799(class_1802.field_8477, 9), new class_1799(class_1802.field_8634, 5));
        assertEquals(List.of("5 ender_pearl", "9 diamond"), shown(host));
        clickGrid(host, 0, 0);
        assertEquals("5 ender_pearl", cursor(host));
        // Clicks at x 177, y 152 to put the pearls down, so the cursor is empty for the next take.
        host.click(177, 152, 0);
        // A right click takes half, rounded up: the 9 diamonds split into 5 on the cursor and 4
        // left in the bundle.
        clickGrid(host, 0, 1);
        assertEquals("5 diamond", cursor(host));
        assertEquals(List.of("4 diamond"), shown(host));
        // Releasing the 5 over the grid merges them back into one stack of 9.
        host.client.field_1755.method_25406(new class_11909(GRID_X + 50, GRID_Y + 50, new class_11910(0, 0)));
        assertEquals(List.of("9 diamond"), shown(host));
        // With key 340 held, a grid click sends the stack to the inventory instead of the cursor:
        // the 9 join the 10 in slot 9, making 19.
        host.client.method_22683().setKeyPressed(340, true);
        clickGrid(host, 0, 0);
        host.client.method_22683().setKeyPressed(340, false);
        assertEquals(List.of(), shown(host));
        assertEquals("19 diamond", describe(host.player.method_31548().method_5438(9)));
    }

    @Test
    void shiftClickingAnInventoryStackMovesItIntoTheHeldBundle() {
        Host host = open(class_1802.field_27023);
        // Holding key 340 while clicking slot 9 moves all 10 diamonds into the bundle and leaves
        // the client's slot 9 empty.
        host.client.method_22683().setKeyPressed(340, true);
        host.click(141, 152, 0);
        host.client.method_22683().setKeyPressed(340, false);
        assertEquals(List.of("10 diamond"), shown(host));
        assertEquals("0 air", describe(host.client.field_1724.method_31548().method_5438(9)));
    }

    @Test
    void theRemoveRequestCrossesIntactAndAnUnknownModeMeansPickUpAll() {
        BundleNetworking.RemoveItemPayload payload = new BundleNetworking.RemoveItemPayload(3, 7, BundleMenu.RemovalMode.QUICK_MOVE);
        class_9129 buf = new class_9129(new class_5455() {
        });
        BundleNetworking.RemoveItemPayload.CODEC.encode(buf, payload);
        assertEquals(payload, BundleNetworking.RemoveItemPayload.CODEC.decode(buf));
        // The first decode consumed what encode wrote, so the next decode reads these three values
        // in place of the payload's fields. The value 9 stands where the mode goes and must come
        // back as PICKUP_ALL.
        buf.method_10804(3).method_10804(7).method_10804(9);
        assertEquals(BundleMenu.RemovalMode.PICKUP_ALL, BundleNetworking.RemoveItemPayload.CODEC.decode(buf).mode());
    }

    @Test
    void aSyncForAnotherMenuIsDroppedAndTheShownOrderSurvivesARefresh() {
        Host host = open(class_1802.field_27023, new class_1799(class_1802.field_8634, 2), new class_1799(class_1802.field_8477, 1));
        List<class_1799> stacks = List.of(new class_1799(class_1802.field_8477, 64));
        // A sync naming a different menu (field_7763 + 1) must leave the shown list unchanged.
        ServerPlayNetworking.send(host.player, new BundleNetworking.SyncBundleContentsPayload(host.player.field_7512.field_7763 + 1, stacks));
        assertEquals(List.of("1 diamond", "2 ender_pearl"), shown(host));

        host.click(141, 152, 0);
        clickGrid(host, 0, 0);
        // The carried 10 diamonds merge into the existing diamond stack, which keeps its place at
        // the front.
        assertEquals(List.of("11 diamond", "2 ender_pearl"), shown(host));
        host.player.method_31548().method_5447(10, new class_1799(class_1826.method_8019(class_1299.field_6051)));
        host.player.field_7512.method_7623();
        host.click(159, 152, 0);
        clickGrid(host, 0, 0);
        // The egg shows last, after the existing entries, even though the opening order put the
        // newest first, so the order on screen survives the update.
        assertEquals(List.of("11 diamond", "2 ender_pearl", "1 zombie_spawn_egg"), shown(host));
    }

    @Test
    void nothingComesOutWhileAStackIsOnTheCursor() {
        Host host = open(class_1802.field_27023, new class_1799(class_1802.field_8634, 2));
        host.click(141, 152, 0);
        // Sent directly rather than through a click, so only the server's handling decides the
        // outcome. The server's cursor keeps the diamonds and the pearls stay in the bundle.
        BundleClientNetworking.sendRemoveItemRequest(host.player.field_7512.field_7763, 0, BundleMenu.RemovalMode.PICKUP_ALL);
        assertEquals("10 diamond", describe(host.player.field_7512.method_34255()));
        assertEquals(List.of("2 ender_pearl"), shown(host));
    }
}
