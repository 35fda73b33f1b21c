// Stand-in for the game's TooltipComponent.
package net.minecraft;

public interface class_5684 {
    /**
     * Only toString; the game's measures and draws.
     */
    static class_5684 method_32662(class_5481 text) {
        return new class_5684() {
            @Override
            public String toString() {
                return text.toString();
            }
        };
    }

    static class_5684 method_32663(class_5632 data) {
        return new class_5684() {
            @Override
            public String toString() {
                return String.valueOf(data);
            }
        };
    }
}
