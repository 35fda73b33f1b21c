/*
 * Declares the bundle menu's three custom payloads and the server's handling of the two client
 * requests. An add or remove request is applied on the server thread to the player's open
 * BundleMenu, but only if its container id matches. On success the server sends back a
 * SyncBundleContentsPayload with the whole item list, which BundleClientNetworking hands to the
 * client menu. registerTypes must run before any receiver or send uses these payload types, and
 * registerServer calls it first.
 */
package com.obtenex.network;

import com.obtenex.BundleGui;
import com.obtenex.menu.BundleMenu;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class BundleNetworking {
    private static final class_2960 ADD_ITEM_ID = class_2960.method_60655(BundleGui.MOD_ID, "add_item_to_bundle");
    private static final class_2960 REMOVE_ITEM_ID = class_2960.method_60655(BundleGui.MOD_ID, "remove_item_from_bundle");
    private static final class_2960 SYNC_CONTENTS_ID = class_2960.method_60655(BundleGui.MOD_ID, "sync_bundle_contents");
    /**
     * Static guard set by registerTypes, so the three payload types are registered once, whichever
     * caller runs first.
     */
    private static boolean typesRegistered;

    private BundleNetworking() {
    }

    public static void registerServer() {
        registerTypes();

        ServerPlayNetworking.registerGlobalReceiver(AddItemPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            // The player is captured from the context, then the menu change runs on the server
            // thread rather than on the networking thread.
            context.server().execute(() -> {
                // A request whose container id differs from the open menu's is ignored, for
                // example one sent just before the menu closed.
                if (!(player.field_7512 instanceof BundleMenu menu) || menu.field_7763 != payload.containerId()) {
                    return;
                }

                // Nothing is sent back when addItemFromCarried reports no change. Otherwise the
                // client receives a fresh snapshot and method_7623 is called on the open menu.
                if (menu.addItemFromCarried(player)) {
                    sendBundleContents(player, menu);
                    player.field_7512.method_7623();
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(RemoveItemPayload.TYPE, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> {
                if (!(player.field_7512 instanceof BundleMenu menu) || menu.field_7763 != payload.containerId()) {
                    return;
                }

                // Same guard and reply as the add handler; the index and removal mode reach
                // removeItem exactly as they were decoded from the payload.
                if (menu.removeItem(player, payload.index(), payload.mode())) {
                    sendBundleContents(player, menu);
                    player.field_7512.method_7623();
                }
            });
        });
    }

    private static void sendBundleContents(class_3222 player, BundleMenu menu) {
        // The payload gets its own ArrayList, separate from the list getBundleItems returned,
        // though the stack objects inside are shared.
        List<class_1799> items = new ArrayList<>(menu.getBundleItems());
        ServerPlayNetworking.send(player, new SyncBundleContentsPayload(menu.field_7763, items));
    }

    public static void registerTypes() {
        if (typesRegistered) {
            return;
        }

        // Requests travel client-to-server and the contents snapshot travels server-to-client, so
        // each type is registered with the registry for its direction.
        PayloadTypeRegistry.playC2S().register(AddItemPayload.TYPE, AddItemPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncBundleContentsPayload.TYPE, SyncBundleContentsPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(RemoveItemPayload.TYPE, RemoveItemPayload.CODEC);

        typesRegistered = true;
    }

    public record SyncBundleContentsPayload(int containerId, List<class_1799> items) implements class_8710 {
        public static final class_8710.class_9154<SyncBundleContentsPayload> TYPE = new class_8710.class_9154<>(SYNC_CONTENTS_ID);
        public static final class_9139<class_9129, SyncBundleContentsPayload> CODEC = class_9139.method_56437(SyncBundleContentsPayload::write, SyncBundleContentsPayload::read);

        /**
         * Reads fields in exactly the order write emits them: container id, item count, then that
         * many stacks. A count of zero yields an empty list.
         */
        private static SyncBundleContentsPayload read(class_9129 buf) {
            int containerId = buf.method_10816();
            int size = buf.method_10816();
            List<class_1799> stacks = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                stacks.add(class_1799.field_48349.decode(buf));
            }
            return new SyncBundleContentsPayload(containerId, stacks);
        }

        private static void write(class_9129 buf, SyncBundleContentsPayload payload) {
            buf.method_10804(payload.containerId());
            buf.method_10804(payload.items().size());
            // Each stack is encoded in list order with the same codec read uses, so list indices
            // on the client match the server's.
            for (class_1799 stack : payload.items()) {
                class_1799.field_48349.encode(buf, stack);
            }
        }

        @Override
        public class_8710.class_9154<SyncBundleContentsPayload> method_56479() {
            return TYPE;
        }
    }

    public record AddItemPayload(int containerId) implements class_8710 {
        public static final class_8710.class_9154<AddItemPayload> TYPE = new class_8710.class_9154<>(ADD_ITEM_ID);
        public static final class_9139<class_9129, AddItemPayload> CODEC = class_9139.method_56437(AddItemPayload::write, AddItemPayload::read);

        private static AddItemPayload read(class_9129 buf) {
            return new AddItemPayload(buf.method_10816());
        }

        private static void write(class_9129 buf, AddItemPayload payload) {
            buf.method_10804(payload.containerId());
        }

        @Override
        public class_8710.class_9154<AddItemPayload> method_56479() {
            return TYPE;
        }
    }

    /**
     * Carries the list index of the clicked entry and how it should be removed. The mode crosses
     * the wire as its networkId int and is turned back into a mode by fromNetworkId.
     */
    public record RemoveItemPayload(int containerId, int index, BundleMenu.RemovalMode mode) implements class_8710 {
        public static final class_8710.class_9154<RemoveItemPayload> TYPE = new class_8710.class_9154<>(REMOVE_ITEM_ID);
        public static final class_9139<class_9129, RemoveItemPayload> CODEC = class_9139.method_56437(RemoveItemPayload::write, RemoveItemPayload::read);

        private static RemoveItemPayload read(class_9129 buf) {
            int containerId = buf.method_10816();
            int index = buf.method_10816();
            BundleMenu.RemovalMode mode = BundleMenu.RemovalMode.fromNetworkId(buf.method_10816());
            return new RemoveItemPayload(containerId, index, mode);
        }

        private static void write(class_9129 buf, RemoveItemPayload payload) {
            buf.method_10804(payload.containerId());
            buf.method_10804(payload.index());
            buf.method_10804(payload.mode().networkId());
        }

        @Override
        public class_8710.class_9154<RemoveItemPayload> method_56479() {
            return TYPE;
        }
    }
}
