/*
 * Client screen for a BundleMenu that shows the bundle's items in a seven-column grid of up to
 * five visible rows, with a scroll bar once there are more than 35 items. The scroll position is a
 * fraction from 0 to 1, and both the background pass and the item pass turn it into the same first
 * visible index. Rendering records which item the pointer is over. The mouse handlers use that
 * index to send remove requests, or send add requests for the carried stack, through
 * BundleClientNetworking. The screen never edits the list itself; it only draws what the menu
 * holds. Textures are chosen per bundle item colour.
 */
package com.obtenex.screen;

import com.obtenex.BundleGui;
import com.obtenex.menu.BundleMenu;
import com.obtenex.network.BundleClientNetworking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_5684;
import net.minecraft.class_8001;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class BundleScreen extends class_465<BundleMenu> {
    private static final int GUI_WIDTH = 176;
    private static final int GUI_HEIGHT = 210;

    /**
     * Fallback texture set for any bundle item not in TEXTURES_BY_ITEM.
     */
    private static final BundleTextures LEATHER_TEXTURES = textures("leather-bundle");
    private static final Map<class_1792, BundleTextures> TEXTURES_BY_ITEM = Map.ofEntries(
            Map.entry(class_1802.field_54302, textures("white-bundle")),
            Map.entry(class_1802.field_54310, textures("light-gray-bundle")),
            Map.entry(class_1802.field_54309, textures("gray-bundle")),
            Map.entry(class_1802.field_54317, textures("black-bundle")),
            Map.entry(class_1802.field_54314, textures("brown-bundle")),
            Map.entry(class_1802.field_54316, textures("red-bundle")),
            Map.entry(class_1802.field_54303, textures("orange-bundle")),
            Map.entry(class_1802.field_54306, textures("yellow-bundle")),
            Map.entry(class_1802.field_54307, textures("lime-bundle")),
            Map.entry(class_1802.field_54315, textures("green-bundle")),
            Map.entry(class_1802.field_54311, textures("cyan-bundle")),
            Map.entry(class_1802.field_54305, textures("light-blue-bundle")),
            Map.entry(class_1802.field_54313, textures("blue-bundle")),
            Map.entry(class_1802.field_54312, textures("purple-bundle")),
            Map.entry(class_1802.field_54304, textures("magenta-bundle")),
            Map.entry(class_1802.field_54308, textures("pink-bundle"))
    );

    private static final int CONTENT_START_X = 12;
    private static final int CONTENT_START_Y = 7;

    private static final int SLOT_SIZE = 20;
    private static final int SLOT_SPACING = -1;
    /**
     * Slots are 20 pixels wide but step by 19, so neighbouring slot borders overlap by one pixel.
     */
    private static final int SLOT_TOTAL = SLOT_SIZE + SLOT_SPACING;
    private static final int SLOT_COLUMNS = 7;
    private static final int VISIBLE_SLOT_ROWS = 5;
    private static final int SLOT_GRID_OFFSET_X = 9;
    private static final int SLOT_GRID_OFFSET_Y = 4;
    /**
     * 7 columns times 5 rows gives 35; any list longer than this enables scrolling.
     */
    private static final int MAX_VISIBLE_ITEMS = SLOT_COLUMNS * VISIBLE_SLOT_ROWS;

    /**
     * Distance in pixels the knob can move. The track starts 7 below the screen top and is 106
     * tall, and the knob is 6 tall. Offset 1.0 puts the knob at 107 with its bottom at 113, which
     * is the end of the track.
     */
    private static final int KNOB_TRAVEL = 100;
    /**
     * 2/16 of 20 is 2.5, truncated to 2, which centres a 16-pixel item in a 20-pixel slot.
     */
    private static final int SLOT_ITEM_INSET = (int) ((2.0f / 16.0f) * SLOT_SIZE);

    /**
     * Fraction from 0 to 1 of the way through the scrollable range; 0 shows the first row.
     */
    private float scrollOffset;
    private boolean scrolling;
    private final BundleTextures textures;
    /**
     * List index of the item under the pointer in the last rendered frame, or -1.
     * renderBundleItems rewrites it every frame and handleSlotClick reads it.
     */
    private int hoveredSlotIndex = -1;
    /**
     * Set when a left press has already sent a request, so that its release does not send an add
     * as well.
     */
    private boolean suppressNextAdd;

    public BundleScreen(BundleMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        this.field_2792 = GUI_WIDTH;
        this.field_2779 = GUI_HEIGHT;
        // The bundle item chooses the colour set once, at construction.
        this.textures = texturesFor(menu.getBundleItem());
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // Draw order is method_25420, then the inherited render, then the bundle items with their
        // tooltip, then method_2380, and finally the carried stack, so it is drawn over all of
        // them.
        method_25420(guiGraphics, mouseX, mouseY, delta);
        super.method_25394(guiGraphics, mouseX, mouseY, delta);
        renderBundleItems(guiGraphics, mouseX, mouseY);
        method_2380(guiGraphics, mouseX, mouseY);

        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            class_1799 carried = this.field_22787.field_1724.field_7512.method_34255();
            if (!carried.method_7960()) {
                renderCarriedItem(guiGraphics, carried, mouseX, mouseY);
            }
        }
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float delta, int mouseX, int mouseY) {
        int x = this.field_2776;
        int y = this.field_2800;
        guiGraphics.method_25290(
                class_10799.field_56883,
            this.textures.background(),
                x,
                y,
                0,
                0,
                GUI_WIDTH,
                GUI_HEIGHT,
                GUI_WIDTH,
                GUI_HEIGHT
        );

        List<class_1799> items = this.field_2797.getBundleItems();
        int totalItems = items.size();
        // With 50 items maxOffset is 15, so at most 15 leading items scroll out of view. With 35
        // or fewer items it is 0 and there is no scroll bar.
        int maxOffset = Math.max(totalItems - MAX_VISIBLE_ITEMS, 0);
        boolean canScroll = maxOffset > 0;

        // Item holder
        guiGraphics.method_25290(
                class_10799.field_56883,
            this.textures.itemHolder(),
                x + CONTENT_START_X,
                y + CONTENT_START_Y,
                0,
                0,
                152,
                106,
                153,
                106
        );

        if (canScroll) {
            // Scroll background
            guiGraphics.method_25290(
                    class_10799.field_56883,
                this.textures.scrollTrack(),
                    x + 157,
                    y + 7,
                    0,
                    0,
                    7,
                    106,
                    7,
                    106
            );
            // Scroll knob
            int knobY = y + 7 + Math.round(this.scrollOffset * KNOB_TRAVEL);
            guiGraphics.method_25290(
                    class_10799.field_56883,
                this.textures.scrollKnob(),
                    x + 158,
                    knobY,
                    0,
                    0,
                    6,
                    6,
                    6,
                    6
            );
        } else {
            // Without overflow the offset and drag state are reset, so when the items later exceed
            // 35 the grid starts from the first row.
            this.scrollOffset = 0.0f;
            this.scrolling = false;
        }

        // Turns the fraction into a first item index, adding 0.5 so it rounds to the nearest
        // index. For example, offset 0.5 with maxOffset 15 gives floor(8.0) = 8.
        int baseIndex = canScroll ? class_3532.method_15375(this.scrollOffset * maxOffset + 0.5f) : 0;
        int visibleCount = Math.min(MAX_VISIBLE_ITEMS, totalItems - baseIndex);
        // Only rows that hold items get slot backgrounds. 8 visible items need (8 + 6) / 7 = 2
        // rows, and the break below stops the second row after one slot.
        int rowsNeeded = rowsFor(visibleCount);
        int slotOriginX = x + CONTENT_START_X + SLOT_GRID_OFFSET_X;
        int slotOriginY = y + CONTENT_START_Y + SLOT_GRID_OFFSET_Y;

        for (int row = 0; row < rowsNeeded; row++) {
            for (int column = 0; column < SLOT_COLUMNS; column++) {
                int visibleIndex = row * SLOT_COLUMNS + column;
                int itemIndex = baseIndex + visibleIndex;

                // Ends the current row once the list runs out; no later row is reached because
                // rowsNeeded covers only the used rows.
                if (itemIndex >= totalItems) {
                    break;
                }

                int slotX = slotOriginX + column * SLOT_TOTAL;
                int slotY = slotOriginY + row * SLOT_TOTAL;

                guiGraphics.method_25290(
                        class_10799.field_56883,
                    this.textures.slotBackground(),
                        slotX,
                        slotY,
                        0,
                        0,
                        SLOT_SIZE,
                        SLOT_SIZE,
                        SLOT_SIZE,
                        SLOT_SIZE
                );
            }
        }
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // No foreground.
    }

    private void renderBundleItems(class_332 guiGraphics, int mouseX, int mouseY) {
        List<class_1799> items = this.field_2797.getBundleItems();
        // Cleared before the early return, so an emptied bundle leaves no stale target for
        // handleSlotClick.
        hoveredSlotIndex = -1;
        if (items.isEmpty()) {
            return;
        }

        int startX = this.field_2776 + CONTENT_START_X + SLOT_GRID_OFFSET_X;
        int startY = this.field_2800 + CONTENT_START_Y + SLOT_GRID_OFFSET_Y;
        int totalItems = items.size();
        int maxOffset = Math.max(totalItems - MAX_VISIBLE_ITEMS, 0);
        // Must match the index arithmetic in method_2389, so the items land on the slot
        // backgrounds drawn there.
        int baseIndex = maxOffset > 0 ? class_3532.method_15375(this.scrollOffset * maxOffset + 0.5f) : 0;
        int visibleCount = Math.min(MAX_VISIBLE_ITEMS, totalItems - baseIndex);
        int rowsNeeded = rowsFor(visibleCount);

        class_1799 hoveredStack = class_1799.field_8037;

        for (int row = 0; row < rowsNeeded; row++) {
            for (int column = 0; column < SLOT_COLUMNS; column++) {
                int visibleIndex = row * SLOT_COLUMNS + column;
                int itemIndex = baseIndex + visibleIndex;

                if (itemIndex >= totalItems) {
                    break;
                }

                class_1799 stack = items.get(itemIndex);
                int slotBgX = startX + column * SLOT_TOTAL;
                int slotBgY = startY + row * SLOT_TOTAL;
                int slotItemX = slotBgX + SLOT_ITEM_INSET;
                int slotItemY = slotBgY + SLOT_ITEM_INSET;

                guiGraphics.method_51427(stack, slotItemX, slotItemY);
                guiGraphics.method_51431(this.field_22793, stack, slotItemX, slotItemY);

                // The hit test covers the full 20-pixel slot. On the one-pixel overlap the later
                // slot in row order wins, because it overwrites the earlier match.
                if (isPointerWithin(mouseX, mouseY, slotBgX, slotBgY, SLOT_SIZE, SLOT_SIZE)) {
                    hoveredStack = stack;
                    hoveredSlotIndex = itemIndex;
                }
            }
        }

        if (!hoveredStack.method_7960() && this.field_22787 != null) {
            List<class_2561> tooltip = class_437.method_25408(this.field_22787, hoveredStack);
            class_2960 tooltipStyle = hoveredStack.method_58694(class_9334.field_54198);
            List<class_5684> clientComponents = new ArrayList<>(tooltip.size() + 1);
            for (class_2561 line : tooltip) {
                clientComponents.add(class_5684.method_32662(line.method_30937()));
            }
            // Any tooltip image data is inserted after the first text line at index 1, or first
            // when there are no text lines.
            hoveredStack.method_32347().ifPresent(data ->
                    clientComponents.add(clientComponents.isEmpty() ? 0 : 1,
                            class_5684.method_32663(data)));
            guiGraphics.method_51435(this.field_22793, clientComponents, mouseX, mouseY,
                    class_8001.field_41687, tooltipStyle);
        }
    }

    private void updateScroll(double mouseY) {
        int top = this.field_2800 + 7;
        // Centres the knob on the pointer by subtracting half the 6-pixel knob, then dividing by
        // the 100-pixel travel. A pointer at top + 53 gives (53 - 3) / 100 = 0.5.
        double relative = (mouseY - top - (6 / 2.0)) / KNOB_TRAVEL;
        this.scrollOffset = (float) class_3532.method_15350(relative, 0.0, 1.0);
    }

    private boolean isPointerWithin(double mouseX, double mouseY, double x, double y, double width, double height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    private boolean isWithin(double mouseX, double mouseY, double x, double y, double width, double height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    private boolean isWithinSlotArea(double mouseX, double mouseY) {
        int areaX = this.field_2776 + CONTENT_START_X + SLOT_GRID_OFFSET_X;
        int areaY = this.field_2800 + CONTENT_START_Y + SLOT_GRID_OFFSET_Y;
        // The grid spans 19 * 7 + 1 = 134 by 19 * 5 + 1 = 96 pixels, including the last slot's
        // full width, whether or not the slots are filled.
        int areaWidth = SLOT_TOTAL * SLOT_COLUMNS - SLOT_SPACING;
        int areaHeight = SLOT_TOTAL * VISIBLE_SLOT_ROWS - SLOT_SPACING;
        return mouseX >= areaX && mouseX < areaX + areaWidth &&
                mouseY >= areaY && mouseY < areaY + areaHeight;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollDeltaX, double scrollDeltaY) {
        List<class_1799> items = this.field_2797.getBundleItems();
        // Wheel scrolling applies only over the slot grid and only when the list overflows;
        // anywhere else the event goes to the inherited handler.
        if (items.size() > MAX_VISIBLE_ITEMS && isWithinSlotArea(mouseX, mouseY)) {
            if (scrollDeltaY == 0.0) {
                return false;
            }

            float previous = this.scrollOffset;
            // Each wheel step of 1 moves 0.1 of the range, so ten steps cross it. A positive delta
            // moves toward the first row, and the result is clamped to 0..1.
            this.scrollOffset = class_3532.method_15363(this.scrollOffset - (float) (scrollDeltaY * 0.1f), 0.0f, 1.0f);
            // Returns false when the offset is already at an end, so a wheel step that changes
            // nothing is not reported as handled.
            return this.scrollOffset != previous;
        }

        return super.method_25401(mouseX, mouseY, scrollDeltaX, scrollDeltaY);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean isDoubleClick) {
        List<class_1799> items = this.field_2797.getBundleItems();

        // Without overflow there is no scroll bar, so the track hit test is skipped.
        if (items.size() <= MAX_VISIBLE_ITEMS) {
            return handleSlotClick(event) || super.method_25402(event, isDoubleClick);
        }

        int trackX = this.field_2776 + 157;
        int trackY = this.field_2800 + 7;

        // A left press on the 7 by 106 track starts a drag and moves the knob to the pointer at
        // once.
        if (event.method_74245() == 0 && isWithin(event.comp_4798(), event.comp_4799(), trackX, trackY, 7, 106)) {
            this.scrolling = true;
            updateScroll(event.comp_4799());
            return true;
        }

        if (handleSlotClick(event)) {
            return true;
        }

        return super.method_25402(event, isDoubleClick);
    }

    @Override
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        // A drag moves the knob only while a track press started one and the list still overflows.
        if (event.method_74245() == 0 && this.scrolling && this.field_2797.getBundleItems().size() > MAX_VISIBLE_ITEMS) {
            updateScroll(event.comp_4799());
            return true;
        }
        return super.method_25403(event, dragX, dragY);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        // Ending a knob drag consumes the release, so that release never sends an add.
        if (event.method_74245() == 0 && this.scrolling && this.field_2797.getBundleItems().size() > MAX_VISIBLE_ITEMS) {
            this.scrolling = false;
            return true;
        }

        if (event.method_74245() == 0) {
            // A press that already sent a request swallows exactly one left release.
            if (this.suppressNextAdd) {
                this.suppressNextAdd = false;
                return true;
            }

            // A left release over the grid while carrying a stack sends an add when the press did
            // not set suppressNextAdd. This covers a press made outside the grid that is released
            // over it.
            if (this.field_22787 != null && this.field_22787.field_1724 != null && !this.field_22787.field_1724.field_7512.method_34255().method_7960() && isWithinSlotArea(event.comp_4798(), event.comp_4799())) {
                BundleClientNetworking.sendAddItemRequest(this.field_2797.field_7763);
                return true;
            }
        }

        return super.method_25406(event);
    }

    /**
     * Returns true when a press over the grid was turned into a request, and false to let the
     * inherited handler process it.
     */
    private boolean handleSlotClick(class_11909 event) {
        if (this.field_22787 == null || this.field_22787.field_1724 == null) {
            return false;
        }

        if (!isWithinSlotArea(event.comp_4798(), event.comp_4799())) {
            return false;
        }

        class_1799 carried = this.field_22787.field_1724.field_7512.method_34255();
        // With a stack carried, only a left press acts, adding that stack to the bundle; other
        // buttons are left to the inherited handler.
        if (!carried.method_7960()) {
            if (event.method_74245() == 0) {
                BundleClientNetworking.sendAddItemRequest(this.field_2797.field_7763);
                this.suppressNextAdd = true;
                return true;
            }
            return false;
        }

        // A press over an empty slot or an unused part of the grid has nothing to remove.
        if (this.hoveredSlotIndex < 0) {
            return false;
        }

        int button = event.method_74245();
        if (button == 0) {
            // A left press takes the whole entry, or moves it with QUICK_MOVE when any source
            // checked by clientShiftDown reports shift.
            BundleClientNetworking.sendRemoveItemRequest(
                    this.field_2797.field_7763,
                    this.hoveredSlotIndex,
                    clientShiftDown() ? BundleMenu.RemovalMode.QUICK_MOVE : BundleMenu.RemovalMode.PICKUP_ALL
            );
            // Keeps the matching release from sending an add if the removed stack has become
            // carried by then.
            this.suppressNextAdd = true;
            return true;
        }

        // A right press asks for PICKUP_HALF. No flag is needed, because releases send adds only
        // for the left button.
        if (button == 1) {
            BundleClientNetworking.sendRemoveItemRequest(
                    this.field_2797.field_7763,
                    this.hoveredSlotIndex,
                    BundleMenu.RemovalMode.PICKUP_HALF
            );
            return true;
        }

        return false;
    }

    private void renderCarriedItem(class_332 guiGraphics, class_1799 stack, int mouseX, int mouseY) {
        // Offsets by 8 so the 16-pixel item is centred on the pointer.
        int renderX = mouseX - 8;
        int renderY = mouseY - 8;
        guiGraphics.method_51427(stack, renderX, renderY);
        guiGraphics.method_51431(this.field_22793, stack, renderX, renderY);
    }

    /**
     * Shift counts as held if the player reports method_5715, if either shift key is down in the
     * window, or if the options key binding reports method_1434.
     */
    private static boolean clientShiftDown() {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return false;
        }
        if (client.field_1724 != null && client.field_1724.method_5715()) {
            return true;
        }
        class_1041 window = client.method_22683();
        // 340 and 344 are the GLFW key codes for left and right shift
        if (window != null && (class_3675.method_15987(window, 340) || class_3675.method_15987(window, 344))) {
            return true;
        }
        return client.field_1690 != null && client.field_1690.field_1832 != null && client.field_1690.field_1832.method_1434();
    }

    private int rowsFor(int visibleItems) {
        if (visibleItems <= 0) {
            return 0;
        }
        // Ceiling division: 7 items give 1 row, 8 give 2, and 35 give 5.
        return (visibleItems + SLOT_COLUMNS - 1) / SLOT_COLUMNS;
    }

    @Override
    protected void method_2383(class_1735 slot, int slotId, int mouseButton, class_1713 clickType) {
        // For a slot that reports method_7681, a stack that matches the main-hand or off-hand
        // stack under method_31577 causes the click to be ignored, so it never reaches the
        // inherited handler.
        if (slot != null && slot.method_7681() && this.field_22787 != null && this.field_22787.field_1724 != null) {
            class_1799 slotStack = slot.method_7677();
            class_1799 mainHand = this.field_22787.field_1724.method_6047();
            class_1799 offHand = this.field_22787.field_1724.method_6079();

            if (class_1799.method_31577(slotStack, mainHand) || class_1799.method_31577(slotStack, offHand)) {
                return;
            }

        }

        super.method_2383(slot, slotId, mouseButton, clickType);
    }

    private static BundleTextures texturesFor(class_1792 item) {
        // Any bundle item not in the map uses the leather set.
        return TEXTURES_BY_ITEM.getOrDefault(item, LEATHER_TEXTURES);
    }

    /**
     * Each colour folder supplies five files under textures/screens in the mod's namespace.
     */
    private static BundleTextures textures(String folder) {
        return new BundleTextures(
                texture(folder, "bundle-gui.png"),
                texture(folder, "bundle-item-holder.png"),
                texture(folder, "bundle-scroll-background.png"),
                texture(folder, "bundle-scroll-knob.png"),
                texture(folder, "bundle-item-slot.png")
        );
    }

    private static class_2960 texture(String folder, String fileName) {
        return class_2960.method_60655(BundleGui.MOD_ID, "textures/screens/" + folder + "/" + fileName);
    }

    @Environment(EnvType.CLIENT)
    private record BundleTextures(
            class_2960 background,
            class_2960 itemHolder,
            class_2960 scrollTrack,
            class_2960 scrollKnob,
            class_2960 slotBackground
    ) {
    }
}
