// Stand-in for the game's ScreenHandler: slots, int properties and the cursor stack, mirrored to the client's copy.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    /** The server player whose client holds the copy of this menu, set when it is opened. */
    class_3222 syncPlayer;
    private final class_3917<?> type;
    private final List<class_3915> properties = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    protected class_3915 method_17362(class_3915 property) {
        properties.add(property);
        return property;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** On the server, a stack left on the cursor goes back to the inventory. */
    public void method_7595(class_1657 player) {
        if (player instanceof class_3222 && !cursorStack.method_7960()) {
            // Whatever does not fit is lost here, while the game drops the rest of the stack at
            // the player.
            player.method_31548().method_7394(cursorStack);
        }
        cursorStack = class_1799.field_8037;
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    /** A click on a slot: quick move, or pick up, put down, merge or swap with the cursor stack. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Any index outside the slot list is ignored, so a click at -999 does nothing here, while
        // the game treats it as dropping the cursor stack outside the menu.
        if (slotIndex < 0 || slotIndex >= field_7761.size()) {
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        class_1799 held = slot.method_7677();
        if (held.method_7960() || class_1799.method_31577(held, cursorStack)) {
            method_34254(slot.method_32756(cursorStack, button == 0 ? cursorStack.method_7947() : 1));
        } else if (cursorStack.method_7960()) {
            class_1799 taken = slot.method_7671(button == 0 ? held.method_7947() : (held.method_7947() + 1) / 2);
            method_34254(taken);
            slot.method_7667(player, taken);
        } else if (slot.method_7680(cursorStack) && cursorStack.method_7947() <= slot.method_7676(cursorStack)) {
            class_1799 cursor = cursorStack;
            method_34254(held);
            slot.method_53512(cursor);
        }
        slot.method_7668();
    }

    /** Moves the stack into slots start (inclusive) to end (exclusive): matching stacks first, then one empty slot. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 held = slot.method_7677();
                if (pass == 0 && !held.method_7960() && class_1799.method_31577(held, stack)) {
                    int room = Math.min(slot.method_7676(held) - held.method_7947(), stack.method_7947());
                    if (room > 0) {
                        held.method_7939(held.method_7947() + room);
                        stack.method_7934(room);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && held.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(slot.method_7676(stack)));
                    slot.method_7668();
                    return true;
                }
            }
        }
        return moved;
    }

    /** Copies slots, cursor and properties to the client's open menu with the same sync id. */
    public void method_7623() {
        // This copies straight into the open menu of the client player in the same process, while
        // the game sends the changes to the client as packets.
        class_310 client = syncPlayer == null ? null : syncPlayer.client;
        class_1703 copy = client == null || client.field_1724 == null ? null : client.field_1724.field_7512;
        if (copy == null || copy.field_7763 != field_7763) {
            return;
        }
        for (int i = 0; i < field_7761.size() && i < copy.field_7761.size(); i++) {
            copy.field_7761.get(i).method_7673(field_7761.get(i).method_7677().method_7972());
        }
        copy.cursorStack = cursorStack.method_7972();
        for (int i = 0; i < properties.size() && i < copy.properties.size(); i++) {
            copy.properties.get(i).method_17404(properties.get(i).method_17407());
        }
    }
}
