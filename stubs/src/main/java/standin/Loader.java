// Stand-in loader, not Fabric Loader: see README.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2966;

/** Reads every fabric.mod.json on the class path and runs its entrypoints once per JVM. */
public final class Loader implements FabricLoader {
    public static final Loader INSTANCE = new Loader();

    public record Mod(String id, List<String> main, List<String> client, List<String> mixins) {
    }

    private static List<Mod> mods;
    private static boolean launched;

    public static synchronized List<Mod> mods() {
        if (mods == null) {
            List<Mod> found = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        JsonObject entrypoints = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
                        found.add(new Mod(json.get("id").getAsString(), strings(entrypoints.getAsJsonArray("main")),
                                strings(entrypoints.getAsJsonArray("client")), strings(json.getAsJsonArray("mixins"))));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            mods = List.copyOf(found);
        }
        return mods;
    }

    private static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        if (array != null) {
            // Fabric Loader also accepts objects in these arrays, such as an entrypoint with an
            // adapter or a mixin config with an environment; getAsString fails on those.
            array.forEach(element -> values.add(element.getAsString()));
        }
        return values;
    }

    /** Registers the game's content, then runs every mod's main entrypoints and every mod's client entrypoints; later calls do nothing. */
    public static synchronized void launch() {
        if (launched) {
            return;
        }
        launched = true;
        class_2966.method_12851();
        try {
            for (Mod mod : mods()) {
                // Only a class name with a no-argument constructor works here; Fabric Loader also
                // takes a Class::member reference.
                for (String name : mod.main()) {
                    ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
                }
            }
            for (Mod mod : mods()) {
                for (String name : mod.client()) {
                    ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start an entrypoint", e);
        }
    }

    @Override
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
