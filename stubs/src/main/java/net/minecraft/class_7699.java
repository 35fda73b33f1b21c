// Stand-in for the game's FeatureSet.
package net.minecraft;

import java.util.Set;

public final class class_7699 {
    private final Set<class_7696> flags;

    private class_7699(Set<class_7696> flags) {
        this.flags = flags;
    }

    public static class_7699 method_45398(class_7696 flag) {
        return new class_7699(Set.of(flag));
    }
}
