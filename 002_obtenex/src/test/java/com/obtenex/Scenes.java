package com.obtenex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2636;
import net.minecraft.class_3965;

import standin.Host;

/** A started host with the given config file and a spawner two blocks from the player. */
final class Scenes {
    static final class_2338 SPAWNER = new class_2338(0, 0, 2);

    private Scenes() {
    }

    static Host start(String configJson) throws IOException {
        Path file = Path.of("config", "easy-spawner-control.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, configJson);
        Host host = Host.start();
        host.place(SPAWNER, class_2246.field_10260);
        return host;
    }

    /** Right-clicks the spawner with the main hand, as the server player or as the client player. */
    static class_1269 use(Host host, boolean client) {
        class_1657 player = client ? host.client.field_1724 : host.player;
        return UseBlockCallback.EVENT.invoker().interact(player, player.method_73183(), class_1268.field_5808, new class_3965(SPAWNER));
    }

    static class_2636 spawner(Host host) {
        return (class_2636) host.world().method_8321(SPAWNER);
    }

    /** The mob id in the spawner's saved SpawnData, or "" for none. */
    static String spawnerMob(Host host) {
        return spawner(host).method_38242(host.world().method_30349()).method_10562("SpawnData")
                .flatMap(data -> data.method_10562("entity")).flatMap(entity -> entity.method_10558("id")).orElse("");
    }
}
