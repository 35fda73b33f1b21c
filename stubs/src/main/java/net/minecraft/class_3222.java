// Stand-in for the game's ServerPlayerEntity: opens menus here and on its connected client.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /** The client connected to this player, or null. */
    public class_310 client;
    private final MinecraftServer server;
    private int screenHandlerSyncId;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (field_7512 != null) {
            method_7346();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 menu = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        field_7512 = menu;
        menu.syncPlayer = this;
        // The screen opens on the linked client directly; the game sends it an open-screen packet.
        if (client != null) {
            class_3929.open(menu.method_17358(), client, menu.field_7763, factory.method_5476());
        }
        menu.method_7623();
        return OptionalInt.of(menu.field_7763);
    }

    /** Closes the menu on the client too. */
    @Override
    public void method_7346() {
        if (client != null && client.field_1724 != null) {
            client.field_1724.closeScreen();
        }
        onHandledScreenClosed();
    }

    /** The client closed the menu. */
    public void onHandledScreenClosed() {
        super.method_7346();
    }
}
