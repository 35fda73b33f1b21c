// Stand-in for the game's Item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 implements class_7695, class_1935 {
    /** The item of each block that has one. */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final class_5321<class_1792> key;
    /**
     * Max count and max damage are plain fields here, apart from the components, while the game
     * keeps them as components, so a stack's component lookup never finds them.
     */
    private final int maxCount;
    private final int maxDamage;
    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        if (settings.key == null) {
            throw new NullPointerException("Item id not set");
        }
        this.key = settings.key;
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.components = Map.copyOf(settings.components);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public String method_7876() {
        return "item." + key.method_29177().method_12836() + "." + key.method_29177().method_12832().replace('/', '.');
    }

    int maxCount() {
        return maxCount;
    }

    int maxDamage() {
        return maxDamage;
    }

    /** The game's own items add no lines here; items that show more override it. */
    @Deprecated
    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }


    /** Settings. */
    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private int maxDamage;
        private final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    /** TooltipContext. */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
