// Stand-in for the game's KeyBinding.
package net.minecraft;

public class class_304 implements Comparable<class_304> {
    private final String translationKey;
    private boolean pressed;

    public class_304(String translationKey) {
        this.translationKey = translationKey;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public int compareTo(class_304 other) {
        // Raw keys only; the game sorts by category, then by translated name.
        return translationKey.compareTo(other.translationKey);
    }
}
