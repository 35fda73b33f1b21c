/*
 * Checks the config file's life cycle through Host.start and a data pack reload: a missing file is
 * written from the defaults, an edited file is merged over them, and one that does not parse
 * leaves the defaults in force and the file unchanged.
 */
package com.obtenex.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2960;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.Agent;
import standin.Host;

class EasySpawnerControlConfigTest {
    private static final Path FILE = Path.of("config", "easy-spawner-control.json");

    @AfterAll
    static void noTransformerErrors() {
        assertEquals(List.of(), Agent.ERRORS);
    }

    @Test
    void serverStartWritesTheDefaultsAndADataPackReloadReadsTheEditedFile() throws IOException {
        Files.deleteIfExists(FILE);
        Host host = Host.start();
        // The file written is the defaults text, which sets menuCooldownTicks to 40.
        assertTrue(Files.readString(FILE).contains("\"menuCooldownTicks\": 40,"));
        assertEquals(40, EasySpawnerControlConfig.get().menuCooldownTicks());

        Files.writeString(FILE, "{\"menuCooldownTicks\": 7, \"mobEggBlacklist\": [\"minecraft:zombie\"]}");
        host.server.reloadResources();
        assertEquals(7, EasySpawnerControlConfig.get().menuCooldownTicks());
        assertEquals(Set.of(class_2960.method_60655("minecraft", "zombie")), EasySpawnerControlConfig.get().mobEggBlacklist());
        // countHigh is absent from the edited file, so it keeps its default of 8 through the
        // merge.
        assertEquals(8, EasySpawnerControlConfig.get().countHigh());
    }

    @Test
    void aMalformedFileKeepsTheDefaultsAndIsLeftAsItWas() throws IOException {
        Files.createDirectories(FILE.getParent());
        // The closing brace is missing, so parsing fails.
        Files.writeString(FILE, "{\"menuCooldownTicks\": 7,");
        Host.start();
        assertEquals(40, EasySpawnerControlConfig.get().menuCooldownTicks());
        assertEquals("{\"menuCooldownTicks\": 7,", Files.readString(FILE));
    }
}
