// Stand-in for Fabric API: see README.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends ByteBuf> {
    static PayloadTypeRegistry<class_9129> playC2S() {
        return Direction.C2S;
    }

    static PayloadTypeRegistry<class_9129> playS2C() {
        return Direction.S2C;
    }

    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    /** One direction's codecs; a payload crosses encoded and decoded by the codec registered for its id. */
    final class Direction implements PayloadTypeRegistry<class_9129> {
        public static final Direction C2S = new Direction();
        public static final Direction S2C = new Direction();
        private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

        private Direction() {
        }

        public Set<class_8710.class_9154<?>> ids() {
            return codecs.keySet();
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
            if (codecs.putIfAbsent(id, codec) != null) {
                throw new IllegalArgumentException("Packet type " + id + " is already registered!");
            }
            return new class_8710.class_9155<>(id, (class_9139<class_9129, T>) codec);
        }

        /**
         * Not part of Fabric API: acts as the network by encoding into a fresh buffer and decoding
         * back, so a codec that drops or alters a field shows in what the receiver gets.
         */
        @SuppressWarnings("unchecked")
        public <T extends class_8710> T cross(T payload) {
            class_9139<? super class_9129, T> codec = (class_9139<? super class_9129, T>) codecs.get(payload.method_56479());
            if (codec == null) {
                throw new IllegalArgumentException("Payload type " + payload.method_56479() + " is not registered");
            }
            class_9129 buf = new class_9129(new class_5455() {
            });
            codec.encode(buf, payload);
            return codec.decode(buf);
        }
    }
}
