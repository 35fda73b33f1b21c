// Stand-in for the game's HandledScreens: the screen bound to each menu type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new LinkedHashMap<>();

    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for " + class_7923.field_41187.method_10221(type));
        }
    }

    public static Map<class_3917<?>, class_3930<?, ?>> providers() {
        return PROVIDERS;
    }

    /** Builds the client's menu through its type and opens the bound screen; an unbound type opens nothing. */
    @SuppressWarnings("unchecked")
    static <T extends class_1703> void open(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        if (provider == null) {
            return;
        }
        T menu = type.create(syncId, client.field_1724.method_31548());
        client.field_1724.field_7512 = menu;
        client.method_1507(provider.create(menu, client.field_1724.method_31548(), title));
    }

    /** Provider. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
