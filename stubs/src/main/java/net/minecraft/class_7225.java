// Stand-in for the game's RegistryWrapper.
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
    /** Impl. */
    interface class_7226<T> extends class_7225<T> {
    }

    /** WrapperLookup. */
    interface class_7874 extends class_7871.class_7872 {
    }
}
