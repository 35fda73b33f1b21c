// Stand-in for the game's FeatureSet.
package net.minecraft;

public final class class_7699 {
    private class_7699() {
    }

    public static class_7699 method_45398(class_7696 flag) {
        return new class_7699();
    }
}
