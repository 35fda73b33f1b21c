// Stand-in for the game's ItemStack: an item, a count, components, damage and enchantment levels.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    /** Crosses as count, then item raw id and damage. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437(class_1799::write, class_1799::read);
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components;
    /**
     * Enchantment levels are kept apart from the components here, while in the game they are a
     * component of the stack. Stack equality therefore has to check both maps.
     */
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        this.components = new HashMap<>(this.item == null ? Map.of() : this.item.components);
    }

    /**
     * Components and enchantments never cross here, while the game's codec also sends the stack's
     * component changes.
     */
    private static void write(class_9129 buf, class_1799 stack) {
        buf.method_10804(stack.method_7947());
        if (!stack.method_7960()) {
            buf.method_10804(class_7923.field_41178.method_10206(stack.item));
            buf.method_10804(stack.damage);
        }
    }

    private static class_1799 read(class_9129 buf) {
        int count = buf.method_10816();
        if (count <= 0) {
            return field_8037;
        }
        class_1799 stack = new class_1799(class_7923.field_41178.method_10200(buf.method_10816()), count);
        stack.damage = buf.method_10816();
        return stack;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return ((class_2370<class_1792>) class_7923.field_41178).isIn(method_7909(), tag);
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return method_7909().maxCount();
    }

    public int method_7919() {
        return damage;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_7972();
        split.method_7939(taken);
        method_7934(taken);
        return split;
    }

    /** Wears the stack; creative players wear nothing, and at its max damage the stack breaks. */
    public void method_71012(int amount, class_1309 entity, class_1268 hand) {
        int max = method_7909().maxDamage();
        if (max <= 0 || entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        // The full amount is added, while the game first lets enchantments such as Unbreaking
        // lower it.
        damage += amount;
        if (damage >= max) {
            method_7934(1);
            damage = 0;
        }
    }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7909() != b.method_7909()) {
            return false;
        }
        return a.method_7960() && b.method_7960() || a.damage == b.damage && a.components.equals(b.components)
                && a.enchantments.equals(b.enchantments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public Optional<class_5632> method_32347() {
        return Optional.ofNullable(method_58694(class_9334.field_49650));
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    int enchantmentLevel(class_6880<class_1887> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    /** The name line, then the lines the item adds. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        // Only the name line and the item's own lines are built. The game also adds lines such as
        // enchantments and attribute modifiers.
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471(method_7909().method_7876()));
        method_7909().method_67187(this, context, class_10712.DEFAULT, lines::add, type);
        return lines;
    }

}
