// Stand-in for the game's World: block states by position, block entities and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936, AutoCloseable {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(
            class_5321.method_29180(class_2960.method_60655("minecraft", "dimension")), class_2960.method_60655("minecraft", "overworld"));
    private static final class_5455 REGISTRIES = new class_5455() {
    };
    private final boolean client;
    private final class_5819 random;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean client, long seed) {
        this.client = client;
        this.random = class_5819.method_43049(seed);
    }

    @Override
    public boolean method_8608() {
        return client;
    }

    @Override
    public class_5455 method_30349() {
        return REGISTRIES;
    }

    public class_5321<class_1937> method_27983() {
        return field_25179;
    }

    @Override
    public class_5819 method_8409() {
        return random;
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Sets the state and makes its block entity; an unchanged state changes nothing. */
    @Override
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        if (method_8320(pos) == state) {
            return false;
        }
        // A new block entity replaces the old one on each change, even between two states of one
        // block, where the game keeps it; flags and update depth are ignored here.
        blocks.put(pos, state);
        blockEntities.remove(pos);
        class_2586 blockEntity = state.method_26204().createBlockEntity(pos, state);
        if (blockEntity != null) {
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public abstract void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags);

    @Override
    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> entities() {
        return List.copyOf(entities);
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Entities are matched by their position point in the box; the game tests whether their
        // bounding boxes intersect it.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.method_1008(e.method_23317(), e.method_23318(), e.method_23321()) && predicate.test(e)).toList();
    }

    @Override
    public void close() {
        entities.clear();
    }
}
