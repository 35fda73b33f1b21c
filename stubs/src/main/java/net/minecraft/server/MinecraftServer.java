// Stand-in for the game's MinecraftServer: one overworld and a player manager; the host starts, ticks and reloads it.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_4093;
import net.minecraft.class_6860;

public abstract class MinecraftServer extends class_4093<Runnable> {
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324() {
    };

    protected MinecraftServer() {
        this.overworld = new class_3218(this);
    }

    public class_3218 method_3847(net.minecraft.class_5321<class_1937> key) {
        return class_1937.field_25179.equals(key) ? overworld : null;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** The server has started. */
    public void start() {
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** One tick: each open menu is closed when it can no longer be used, else synced; then the end-of-tick event. */
    public void tick() {
        for (class_3222 player : playerManager.method_14571()) {
            if (player.field_7512 != null && !player.field_7512.method_7597(player)) {
                player.method_7346();
            } else if (player.field_7512 != null) {
                player.field_7512.method_7623();
            }
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** A data pack reload (/reload) has finished. */
    public void reloadResources() {
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, new class_6860() {
        }, true);
    }

    public class_3222 addPlayer(String name) {
        class_3222 player = new class_3222(this, overworld, new GameProfile(UUID.randomUUID(), name));
        playerManager.method_14571().add(player);
        return player;
    }
}
