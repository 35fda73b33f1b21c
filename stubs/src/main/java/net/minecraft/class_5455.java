// Stand-in for the game's DynamicRegistryManager: finds every registry by its key.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    @SuppressWarnings("unchecked")
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<E> registry = (class_2378<E>) class_2370.byKey(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return registry;
    }
}
