/*
 * A menu that shows the player's main inventory and hotbar as real slots, while keeping a bundle's
 * contents in a separate list, bundleItems, that no slot backs. Each operation looks the bundle up
 * again in the main hand, then the off hand. It edits that bundle's field_49650 component through
 * class_9276.class_9277 and writes the component back. Shift-clicks and addItemFromCarried insert
 * into the bundle, and removeItem takes one entry out to the cursor or the inventory. After each
 * change the list is re-read with refreshBundleItems so its order stays stable.
 */
package com.obtenex.menu;

import com.obtenex.BundleGuiMenuTypes;
import com.obtenex.network.BundleNetworking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_9276;
import net.minecraft.class_9334;

public class BundleMenu extends class_1703 {
    private static final int PLAYER_INV_ROWS = 3;
    private static final int PLAYER_INV_COLUMNS = 9;
    private static final int SLOT_SPACING = 18;
    private static final int PLAYER_INV_START_X = 8;
    /**
     * Slots sit 18 apart, so the three rows are at y 129, 147 and 165. The hotbar is at 187, 4
     * pixels below the last row's end (165 + 18 = 183).
     */
    private static final int PLAYER_INV_START_Y = 129;
    private static final int HOTBAR_START_Y = 187;

    /**
     * Holds copies of the bundle's non-empty entries. removeItem's index is a position in this
     * list, so its order must match what is displayed.
     */
    private final List<class_1799> bundleItems = new ArrayList<>();
    /**
     * Reset to field_27023 when no bundle stack is found; otherwise it is the item of the stack
     * last read.
     */
    private class_1792 bundleItem = class_1802.field_27023;

    public BundleMenu(int containerId, class_1661 playerInventory) {
        super(BundleGuiMenuTypes.BUNDLE_MENU, containerId);
        addPlayerInventory(playerInventory);
        // initialiseFromPlayer returns early if field_7546 is null.
        initialiseFromPlayer(playerInventory.field_7546);
    }

    /**
     * Re-reads the given stack after the hand-based load, keeping the order that load produced.
     */
    public BundleMenu(int containerId, class_1661 playerInventory, class_1799 bundleStack) {
        this(containerId, playerInventory);
        refreshBundleItems(bundleStack);
    }

    /**
     * Adds the three main rows before the hotbar. Menu slots 0 to 26 are therefore inventory
     * indexes 9 to 35, and menu slots 27 to 35 are indexes 0 to 8.
     */
    private void addPlayerInventory(class_1661 playerInventory) {
        for (int row = 0; row < PLAYER_INV_ROWS; row++) {
            for (int column = 0; column < PLAYER_INV_COLUMNS; column++) {
                // Main-inventory indexes begin after the 9 hotbar indexes. For example, row 1,
                // column 2 gives 2 + 2 * 9 = 20.
                int slotIndex = column + (row + 1) * PLAYER_INV_COLUMNS;
                int x = PLAYER_INV_START_X + column * SLOT_SPACING;
                int y = PLAYER_INV_START_Y + row * SLOT_SPACING;
                method_7621(new class_1735(playerInventory, slotIndex, x, y));
            }
        }

        for (int column = 0; column < PLAYER_INV_COLUMNS; column++) {
            int x = PLAYER_INV_START_X + column * SLOT_SPACING;
            method_7621(new class_1735(playerInventory, column, x, HOTBAR_START_Y));
        }
    }

    // Rebuilds the bundle's contents component from the local item list.
    private void persistBundleItems(class_1799 bundleStack) {
        // The stack's current component is not read here, so the contents built from bundleItems
        // replace it entirely.
        class_9276.class_9277 mutable = new class_9276.class_9277(class_9276.field_49289);
        for (class_1799 stack : bundleItems) {
            if (stack.method_7960()) {
                continue;
            }
            // Works on a copy so the entry in bundleItems is left intact. The loop repeats while
            // method_57432 reports progress and stops at the first result of zero or less. Any
            // rest of the copy is then not written.
            class_1799 remaining = stack.method_7972();
            while (!remaining.method_7960()) {
                int inserted = mutable.method_57432(remaining);
                if (inserted <= 0) {
                    break;
                }
            }
        }
        bundleStack.method_57379(class_9334.field_49650, mutable.method_57435());
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    /**
     * Simulates insertion on a copy without changing the inventory. It returns true at the first
     * empty slot met in index order, or once matching stacks absorb the whole copy. Room per slot
     * is min(method_7914, method_5444) minus the slot's count. Example: 40 items against 60 and 50
     * of a 64-limit item gives room 4 then 14, leaving 22, so the result is false unless an empty
     * slot follows.
     */
    private boolean canStoreInInventory(class_1657 player, class_1799 stack) {
        class_1799 remaining = stack.method_7972();
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 invStack = inventory.method_5438(slot);
            if (invStack.method_7960()) {
                return true;
            }
            if (class_1799.method_31577(invStack, remaining)) {
                int maxAdd = Math.min(invStack.method_7914(), inventory.method_5444()) - invStack.method_7947();
                if (maxAdd > 0) {
                    remaining.method_7934(maxAdd);
                    if (remaining.method_7960()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // An out-of-range index, or an unavailable or empty slot, returns field_8037 and changes
        // nothing.
        if (index < 0 || index >= this.field_7761.size()) {
            return class_1799.field_8037;
        }
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 slotStack = slot.method_7677();
        if (slotStack.method_7960()) {
            return class_1799.field_8037;
        }

        class_1799 bundleStack = findBundleStack(player);
        if (bundleStack.method_7960()) {
            return class_1799.field_8037;
        }

        class_9276 contents = bundleStack.method_58694(class_9334.field_49650);
        class_9276.class_9277 mutable = new class_9276.class_9277(contents == null ? class_9276.field_49289 : contents);

        // Copied before insertion because method_57432 takes items out of slotStack; the copy
        // becomes the return value, sized to the amount inserted.
        class_1799 resultStack = slotStack.method_7972();
        int inserted = mutable.method_57432(slotStack);
        if (inserted <= 0) {
            return class_1799.field_8037;
        }

        // The component is written and re-read before the slot is touched, so the payload sent
        // below carries the new contents.
        bundleStack.method_57379(class_9334.field_49650, mutable.method_57435());
        refreshBundleItems(bundleStack);

        // A fully drained slot is cleared; a partly drained one only gets method_7668.
        if (slotStack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        slot.method_7667(player, slotStack);
        this.method_7623();
        if (player instanceof class_3222 serverPlayer) {
            // Only a class_3222 player is sent the list, tagged with field_7763 and passed as a
            // fresh copy rather than the unmodifiable view.
            ServerPlayNetworking.send(serverPlayer, new BundleNetworking.SyncBundleContentsPayload(this.field_7763, new ArrayList<>(getBundleItems())));
        }

        // Example: with 64 in the slot and 16 accepted, the slot keeps 48 and a 16-item copy is
        // returned.
        resultStack.method_7939(inserted);
        return resultStack;
    }

    public List<class_1799> getBundleItems() {
        // A read-only view backed by bundleItems, so it changes on each refresh. method_7601
        // copies it before sending.
        return Collections.unmodifiableList(bundleItems);
    }

    public class_1792 getBundleItem() {
        return bundleItem;
    }

    /**
     * Keeps the current display order. extractBundleItems instead takes the component order as is,
     * and only initialiseFromPlayer uses it.
     */
    private void refreshBundleItems(class_1799 bundleStack) {
        extractBundleItemsInternal(bundleStack, true);
    }

    private void extractBundleItems(class_1799 bundleStack) {
        extractBundleItemsInternal(bundleStack, false);
    }

    // Reloads the item list from the bundle, optionally keeping the previous display order.
    private void extractBundleItemsInternal(class_1799 bundleStack, boolean preserveOrder) {
        // The old order is copied before clear(), which would otherwise lose it.
        List<class_1799> previousOrder = preserveOrder ? copyBundleItems() : null;
        bundleItems.clear();
        // With no bundle the list stays empty and bundleItem falls back to field_27023. A stack
        // without the component sets bundleItem to its own item but adds no entries.
        if (bundleStack.method_7960()) {
            bundleItem = class_1802.field_27023;
            return;
        }

        class_9276 contents = bundleStack.method_58694(class_9334.field_49650);
        if (contents == null) {
            bundleItem = bundleStack.method_7909();
            return;
        }

        bundleItem = bundleStack.method_7909();
        for (class_1799 item : contents.method_57421()) {
            if (!item.method_7960()) {
                bundleItems.add(item.method_7972());
            }
        }

        if (preserveOrder && previousOrder != null && !previousOrder.isEmpty()) {
            reorderToMatch(previousOrder);
        }
    }

    private List<class_1799> copyBundleItems() {
        List<class_1799> copy = new ArrayList<>(bundleItems.size());
        for (class_1799 stack : bundleItems) {
            copy.add(stack.method_7972());
        }
        return copy;
    }

    /**
     * Puts entries matching the previous list first, in the previous order, then any new entries
     * in component order. Example: previous [A×3, B×1] and new [B×1, C×2, A×5] give [A×5, B×1,
     * C×2].
     */
    private void reorderToMatch(List<class_1799> previousOrder) {
        if (bundleItems.isEmpty()) {
            return;
        }

        List<class_1799> reordered = new ArrayList<>(bundleItems.size());
        // used stops one new entry from being claimed by two previous ones when duplicates exist.
        boolean[] used = new boolean[bundleItems.size()];

        for (class_1799 previous : previousOrder) {
            int match = findMatchingIndex(previous, used);
            if (match >= 0) {
                reordered.add(bundleItems.get(match));
                used[match] = true;
            }
        }

        for (int i = 0; i < bundleItems.size(); i++) {
            if (!used[i]) {
                reordered.add(bundleItems.get(i));
            }
        }

        bundleItems.clear();
        bundleItems.addAll(reordered);
    }

    // Prefers an unused entry with the same item and count, then any unused entry with the same item.
    private int findMatchingIndex(class_1799 target, boolean[] used) {
        // An exact count match is tried first, so a stack whose count changed cannot take the
        // place of an identical stack that kept its count.
        for (int i = 0; i < bundleItems.size(); i++) {
            if (used[i]) {
                continue;
            }
            class_1799 candidate = bundleItems.get(i);
            if (class_1799.method_31577(target, candidate) && target.method_7947() == candidate.method_7947()) {
                return i;
            }
        }

        for (int i = 0; i < bundleItems.size(); i++) {
            if (used[i]) {
                continue;
            }
            class_1799 candidate = bundleItems.get(i);
            if (class_1799.method_31577(target, candidate)) {
                return i;
            }
        }

        // -1 means the previous entry is gone, and it takes no position in the new order.
        return -1;
    }

    /**
     * The main hand wins over the off hand. A hand counts only if its stack carries the
     * field_49650 component; the item type is not checked here.
     */
    private class_1799 findBundleStack(class_1657 player) {
        class_1799 mainHand = player.method_6047();
        if (!mainHand.method_7960() && mainHand.method_58694(class_9334.field_49650) != null) {
            return mainHand;
        }

        class_1799 offHand = player.method_6079();
        if (!offHand.method_7960() && offHand.method_58694(class_9334.field_49650) != null) {
            return offHand;
        }

        return class_1799.field_8037;
    }

    /**
     * Inserts the cursor stack into the bundle. It returns false with nothing changed if the
     * cursor is empty, no bundle is held, or nothing fits.
     */
    public boolean addItemFromCarried(class_1657 player) {
        class_1799 carried = player.field_7512.method_34255();
        if (carried.method_7960()) {
            return false;
        }

        class_1799 bundleStack = findBundleStack(player);
        if (bundleStack.method_7960()) {
            return false;
        }

        class_9276 contents = bundleStack.method_58694(class_9334.field_49650);
        class_9276.class_9277 mutable = new class_9276.class_9277(contents == null ? class_9276.field_49289 : contents);
        // method_57432 shrinks carried by the amount taken, so carried is set back afterwards, as
        // field_8037 once empty.
        int inserted = mutable.method_57432(carried);
        if (inserted <= 0) {
            return false;
        }

        bundleStack.method_57379(class_9334.field_49650, mutable.method_57435());
        refreshBundleItems(bundleStack);
        player.field_7512.method_34254(carried.method_7960() ? class_1799.field_8037 : carried);
        this.method_7623();
        return true;
    }

    /**
     * networkId is the ordinal, so reordering or adding constants changes the ids both sides must
     * agree on.
     */
    public enum RemovalMode {
        PICKUP_ALL,
        PICKUP_HALF,
        QUICK_MOVE;

        public int networkId() {
            return this.ordinal();
        }

        /**
         * Unknown ids such as -1 or 3 fall back to PICKUP_ALL instead of throwing.
         */
        public static RemovalMode fromNetworkId(int id) {
            final RemovalMode[] values = values();
            if (id < 0 || id >= values.length) {
                return RemovalMode.PICKUP_ALL;
            }
            return values[id];
        }
    }

    public boolean removeItem(class_1657 player, int index, RemovalMode mode) {
        if (index < 0 || mode == null) {
            return false;
        }

        class_1799 bundleStack = findBundleStack(player);
        if (bundleStack.method_7960()) {
            return false;
        }

        // Refreshing first makes index refer to the bundle's current contents, even if they
        // changed after the menu opened.
        refreshBundleItems(bundleStack);

        if (index < 0 || index >= bundleItems.size()) {
            return false;
        }

        class_1799 carried = player.field_7512.method_34255();
        switch (mode) {
            case PICKUP_ALL -> {
                if (!carried.method_7960()) {
                    return false;
                }
                class_1799 extracted = bundleItems.remove(index).method_7972();
                player.field_7512.method_34254(extracted);
            }
            case PICKUP_HALF -> {
                if (!carried.method_7960()) {
                    return false;
                }
                class_1799 stack = bundleItems.get(index);
                // Rounds up: 5 gives 3 taken and 2 left, and 1 gives 1 taken, which removes the
                // entry.
                int takeAmount = (stack.method_7947() + 1) / 2;
                class_1799 extracted = stack.method_7971(takeAmount);
                if (stack.method_7960()) {
                    bundleItems.remove(index);
                }
                player.field_7512.method_34254(extracted);
            }
            case QUICK_MOVE -> {
                class_1799 stack = bundleItems.get(index);
                if (!canStoreInInventory(player, stack)) {
                    return false;
                }
                // method_7394 leaves in transfer whatever did not fit, and only that remainder
                // stays in the bundle. Example: with 20 items and 12 placed, the entry keeps 8.
                class_1799 transfer = stack.method_7972();
                int originalCount = transfer.method_7947();
                player.method_31548().method_7394(transfer);
                int remaining = transfer.method_7947();
                int moved = originalCount - remaining;
                if (moved <= 0) {
                    return false;
                }
                if (remaining <= 0) {
                    bundleItems.remove(index);
                } else {
                    stack.method_7939(remaining);
                }
            }
            default -> {
                return false;
            }
        }

        // The edited list is written to the component, then read back with order kept, so
        // bundleItems matches exactly what the component holds.
        persistBundleItems(bundleStack);
        refreshBundleItems(bundleStack);
        this.method_7623();
        return true;
    }

    /**
     * Replaces the list with copies of the non-empty stacks received; the bundle stack and
     * bundleItem are untouched.
     */
    public void updateClientItems(List<class_1799> items) {
        this.bundleItems.clear();
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                this.bundleItems.add(stack.method_7972());
            }
        }
    }

    /**
     * Checks only for the component, not for emptiness, and takes entries in component order.
     */
    private void initialiseFromPlayer(class_1657 player) {
        if (player == null) {
            return;
        }

        class_1799 mainHand = player.method_6047();
        if (mainHand.method_58694(class_9334.field_49650) != null) {
            extractBundleItems(mainHand);
            return;
        }

        class_1799 offHand = player.method_6079();
        if (offHand.method_58694(class_9334.field_49650) != null) {
            extractBundleItems(offHand);
            return;
        }

        bundleItem = class_1802.field_27023;
    }
}
