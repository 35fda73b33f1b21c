// Stand-in for the game's MutableText: a literal string or a translation key, read through the en_us language files.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String content;
    private final boolean translatable;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    /** Loads assets/<mod id>/lang/en_us.json of every loaded mod, as the game's language manager does. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (standin.Loader.Mod mod : standin.Loader.mods()) {
                try (InputStream in = class_5250.class.getResourceAsStream("/assets/" + mod.id() + "/lang/en_us.json")) {
                    if (in != null) {
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                                .entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }

    /** A key with no translation shows as the key itself. */
    @Override
    public String getString() {
        return translatable ? language().getOrDefault(content, content) : content;
    }

    @Override
    public class_5481 method_30937() {
        return new class_5481() {
            @Override
            public String toString() {
                return getString();
            }
        };
    }

}
