// Stand-in for the game's ServerWorld: block changes reach the worlds of the connected clients.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_10245, class_5281 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false, 0L);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        boolean changed = super.method_30092(pos, state, flags, maxUpdateDepth);
        // Clients hear of every change here whatever the flags; the game notifies them only when
        // the flags ask for it.
        if (changed) {
            method_8413(pos, state, state, flags);
        }
        return changed;
    }

    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.client != null && player.client.field_1687 != null) {
                player.client.field_1687.method_8652(pos, newState, flags);
            }
        }
    }
}
