// Stand-in for the game's IndexedIterable: values with raw ids.
package net.minecraft;

public interface class_2359<T> extends Iterable<T> {
    int method_10206(T value);

    T method_10200(int index);
}
