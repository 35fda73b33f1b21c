// Stand-in for the game's Registry: values by id.
package net.minecraft;

import com.mojang.serialization.Keyable;

import java.util.Optional;

public interface class_2378<T> extends Keyable, class_7225.class_7226<T>, class_2359<T> {
    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }

    class_2960 method_10221(T value);

    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);
}
