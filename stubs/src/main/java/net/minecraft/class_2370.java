// Stand-in for the game's SimpleRegistry: an id-to-value map in registration order, with raw ids and tags.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private static final Map<class_5321<?>, class_2370<?>> BY_KEY = new HashMap<>();
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final List<T> byRawId = new ArrayList<>();
    private final Map<class_6862<T>, Set<T>> tags = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
        BY_KEY.put(key, this);
    }

    static class_2370<?> byKey(class_5321<?> key) {
        return BY_KEY.get(key);
    }

    /**
     * Only a duplicate id is refused; the game also rejects a value added twice and any add after
     * the registry is frozen.
     */
    public synchronized void add(class_2960 id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key);
        }
        byId.put(id, new class_6880.class_6883<>(value));
        ids.put(value, id);
        byRawId.add(value);
    }

    public void bindTag(class_6862<T> tag, Set<T> members) {
        tags.put(tag, members);
    }

    public boolean isIn(T value, class_6862<T> tag) {
        return tags.getOrDefault(tag, Set.of()).contains(value);
    }

    @Override
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> entryKey) {
        return method_10223(entryKey.method_29177());
    }

    @Override
    public int method_10206(T value) {
        return byRawId.indexOf(value);
    }

    @Override
    public T method_10200(int index) {
        return index >= 0 && index < byRawId.size() ? byRawId.get(index) : null;
    }

    @Override
    public Iterator<T> iterator() {
        return byRawId.iterator();
    }
}
