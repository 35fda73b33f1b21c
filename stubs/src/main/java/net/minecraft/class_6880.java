// Stand-in for the game's RegistryEntry.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** Reference: a registered value with its key. */
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }
    }
}
