/*
 * Client side of the bundle-menu traffic. A global receiver applies content snapshots sent by the
 * server to the matching open BundleMenu. Two helpers send add and remove requests, each tagged
 * with the menu's container id.
 */
package com.obtenex.network;

import com.obtenex.menu.BundleMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class BundleClientNetworking {
    private BundleClientNetworking() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(BundleNetworking.SyncBundleContentsPayload.TYPE, (payload, context) -> {
            class_310 client = context.client();
            // Work moves onto the client thread before the player or menu is touched. A snapshot
            // is dropped when there is no player, when another menu is open, or when its container
            // id is stale.
            client.execute(() -> {
                if (client.field_1724 == null) {
                    return;
                }

                if (!(client.field_1724.field_7512 instanceof BundleMenu menu) || menu.field_7763 != payload.containerId()) {
                    return;
                }

                menu.updateClientItems(payload.items());
            });
        });
    }

    public static void sendAddItemRequest(int containerId) {
        ClientPlayNetworking.send(new BundleNetworking.AddItemPayload(containerId));
    }

    public static void sendRemoveItemRequest(int containerId, int index, BundleMenu.RemovalMode mode) {
        ClientPlayNetworking.send(new BundleNetworking.RemoveItemPayload(containerId, index, mode));
    }
}
