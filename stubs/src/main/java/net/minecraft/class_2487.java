// Stand-in for the game's NbtCompound: named strings, ints and compounds.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public Optional<class_2487> method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }

    public Optional<String> method_10558(String key) {
        return entries.get(key) instanceof String string ? Optional.of(string) : Optional.empty();
    }

    public class_2520 method_10566(String key, class_2520 element) {
        Object previous = entries.put(key, element);
        // Ints and strings are kept as plain Java values, so replacing one returns null, where the
        // game returns the old element.
        return previous instanceof class_2520 nbt ? nbt : null;
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 compound ? compound.method_10553() : value));
        return copy;
    }

}
