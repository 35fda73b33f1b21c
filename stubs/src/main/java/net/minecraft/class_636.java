// Stand-in for the game's ClientPlayerInteractionManager: button and slot clicks reach the server player's open menu.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    private class_1703 serverMenu(int syncId) {
        class_3222 player = client.serverPlayer;
        return player != null && player.field_7512 != null && player.field_7512.field_7763 == syncId ? player.field_7512 : null;
    }

    public void method_2900(int syncId, int buttonId) {
        class_1703 menu = serverMenu(syncId);
        if (menu != null && menu.method_7604(client.serverPlayer, buttonId)) {
            menu.method_7623();
        }
    }

    /** The click runs on the client's menu, then on the server's, which syncs the result back. */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        if (player.field_7512 == null || player.field_7512.field_7763 != syncId) {
            return;
        }
        player.field_7512.method_7593(slotId, button, actionType, player);
        class_1703 menu = serverMenu(syncId);
        if (menu != null) {
            menu.method_7593(slotId, button, actionType, client.serverPlayer);
            menu.method_7623();
        }
    }
}
