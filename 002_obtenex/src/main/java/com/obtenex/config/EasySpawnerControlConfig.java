package com.obtenex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.obtenex.EasySpawnerControl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

/**
 * The settings in config/easy-spawner-control.json, read when the server starts and after each data
 * pack reload. Ids are written as strings such as "minecraft:zombie".
 */
public final class EasySpawnerControlConfig {
    private static final String FILE_NAME = EasySpawnerControl.MOD_ID + ".json";
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(class_2960.class, (JsonSerializer<class_2960>) (id, type, context) -> new JsonPrimitive(id.toString()))
            .registerTypeAdapter(class_2960.class, (JsonDeserializer<class_2960>) (json, type, context) -> class_2960.method_12829(json.getAsString()))
            .create();
    /**
     * The defaults ship as defaults.json beside this class; a fresh file is a copy of it. The
     * Default presets are the game's own spawner values, so a fresh spawner reads as Default.
     */
    private static final String DEFAULTS_JSON = readDefaults();
    private static final Values DEFAULTS = GSON.fromJson(DEFAULTS_JSON, Values.class);
    private static volatile Values current = DEFAULTS;

    private EasySpawnerControlConfig() {
    }

    public record Values(
            boolean menuRequiresSpawnerKey,
            boolean menuAllowOpsBypass,
            boolean menuAllowCreativeBypass,
            int menuCooldownTicks,
            boolean enforceToolTier,
            int minPickaxeTier,
            boolean dropSpawnerWhenMined,
            boolean requireSilkTouchForSpawner,
            boolean dropSpawnerFragmentWhenMineSpawner,
            double spawnerFragmentDropChance,
            int spawnerFragmentDropMinCount,
            int spawnerFragmentDropMaxCount,
            boolean fragmentDropsScaleWithFortune,
            int fragmentDropCooldownTicks,
            boolean dropSpawnerMobEgg,
            int spawnerEggDropCooldownTicks,
            class_2960 replacementBlockId,
            int spawnerBreakXp,
            boolean mobEggDrops,
            double defaultMobEggDropChance,
            Map<class_2960, Double> mobEggChances,
            boolean mobEggWhitelistOnly,
            Set<class_2960> mobEggWhitelist,
            Set<class_2960> mobEggBlacklist,
            int speedDefaultMinDelay,
            int speedDefaultMaxDelay,
            int speedMediumMinDelay,
            int speedMediumMaxDelay,
            int speedHighMinDelay,
            int speedHighMaxDelay,
            int speedExtremeMinDelay,
            int speedExtremeMaxDelay,
            int countDefault,
            int countMedium,
            int countHigh,
            int countExtreme,
            int rangeDefault,
            int rangeMedium,
            int rangeHigh,
            int rangeExtreme
    ) {
    }

    private static String readDefaults() {
        try (InputStream in = EasySpawnerControlConfig.class.getResourceAsStream("defaults.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The values in force; the defaults until a load replaces them. */
    public static Values get() {
        return current;
    }

    /**
     * Reads the file and replaces the current values; keys missing from it keep their defaults. A
     * missing file is written with the defaults. A file that cannot be read or parsed is left as it
     * is, and the defaults stay in force.
     */
    public static void load(MinecraftServer server) {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, DEFAULTS_JSON);
                current = DEFAULTS;
                return;
            }
            JsonObject merged = JsonParser.parseString(DEFAULTS_JSON).getAsJsonObject();
            JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                    .forEach(entry -> merged.add(entry.getKey(), entry.getValue()));
            current = GSON.fromJson(merged, Values.class);
        } catch (IOException | RuntimeException e) {
            EasySpawnerControl.LOGGER.warn("Could not read {}; the defaults stay in force: {}", file, e.toString());
            current = DEFAULTS;
        }
    }
}
