// Stand-in for the game's Window: a 427x240 scaled screen and the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_1041 implements AutoCloseable {
    private final Set<Integer> pressedKeys = new HashSet<>();

    public int method_4486() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }

    public void setKeyPressed(int key, boolean pressed) {
        if (pressed) {
            pressedKeys.add(key);
        } else {
            pressedKeys.remove(key);
        }
    }

    boolean isKeyPressed(int key) {
        return pressedKeys.contains(key);
    }

    @Override
    public void close() {
        pressedKeys.clear();
    }
}
