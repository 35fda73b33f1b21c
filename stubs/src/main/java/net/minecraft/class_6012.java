// Stand-in for the game's Pool: weighted entries to pick from.
package net.minecraft;

import java.util.List;

public final class class_6012<E> {
    private final List<E> entries;

    private class_6012(List<E> entries) {
        this.entries = entries;
    }

    public static <E> class_6012<E> method_66214(E entry) {
        return new class_6012<>(List.of(entry));
    }
}
