// Stand-in for Fabric API: see README.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Sends to the server player this client is connected to; the payload crosses through its codec. */
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        if (client.serverPlayer == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        // Unlike Fabric API, which sends over the connection, this call hands the payload, after a
        // C2S codec round trip, straight to the server player's receiver before returning.
        ServerPlayNetworking.receive(client.serverPlayer, PayloadTypeRegistry.Direction.C2S.cross(payload));
    }

    /** A payload from the server reaches its receiver, if one is registered. */
    @SuppressWarnings("unchecked")
    public static void receive(class_310 client, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, new Context() {
                @Override
                public class_310 client() {
                    return client;
                }
            });
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
