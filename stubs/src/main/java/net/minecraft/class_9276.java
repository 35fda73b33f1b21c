// Stand-in for the game's BundleContentsComponent: the stacks in a bundle, newest first; a bundle holds a weight of 64.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_9276 implements class_5632 {
    public static final class_9276 field_49289 = new class_9276(List.of());
    private static final int CAPACITY = 64;
    private final List<class_1799> stacks;

    private class_9276(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    /** Each item weighs 64 divided by its stack size: 1 for most items, 64 for unstackable ones. */
    private static int weight(class_1799 stack) {
        // The game adds a nested bundle's contents to its weight and counts a beehive with bees as
        // full; this stub weighs by stack size alone.
        return CAPACITY / stack.method_7914() * stack.method_7947();
    }

    public Iterable<class_1799> method_57421() {
        return stacks.stream().map(class_1799::method_7972).toList();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_9276 other) || other.stacks.size() != stacks.size()) {
            return false;
        }
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 a = stacks.get(i);
            class_1799 b = other.stacks.get(i);
            if (!class_1799.method_31577(a, b) || a.method_7947() != b.method_7947()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return stacks.size();
    }

    /** Builder. */
    public static class class_9277 {
        private final List<class_1799> stacks;

        public class_9277(class_9276 base) {
            this.stacks = new ArrayList<>(base.stacks);
        }

        /** Adds what fits, taking it from the given stack, and returns the number added. */
        public int method_57432(class_1799 stack) {
            // The game also refuses items that cannot go in a bundle; this stub does not check.
            if (stack.method_7960()) {
                return 0;
            }
            int used = stacks.stream().mapToInt(class_9276::weight).sum();
            int fits = Math.min(stack.method_7947(), (CAPACITY - used) / (CAPACITY / stack.method_7914()));
            if (fits <= 0) {
                return 0;
            }
            int merge = -1;
            for (int i = 0; i < stacks.size() && merge < 0; i++) {
                if (stack.method_7914() > 1 && class_1799.method_31577(stacks.get(i), stack)) {
                    merge = i;
                }
            }
            class_1799 added = stack.method_7971(fits);
            if (merge >= 0) {
                added.method_7939(added.method_7947() + stacks.remove(merge).method_7947());
            }
            stacks.add(0, added);
            return fits;
        }

        public class_9276 method_57435() {
            return new class_9276(List.copyOf(stacks));
        }
    }
}
