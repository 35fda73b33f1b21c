// Stand-in host, not the game: see README.
package standin;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1132;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

/** The host's part of a scene: a started server, its one player, the connected client, and what the player does. */
public final class Host {
    public final MinecraftServer server;
    public final class_3222 player;
    public final class_310 client = class_310.method_1551();

    private Host(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    /** Loads the mods (once per JVM), starts a fresh server in the working directory, joins a player and connects the client. */
    public static Host start() {
        Loader.launch();
        MinecraftServer server = new class_1132();
        server.start();
        class_3222 player = server.addPlayer("Player");
        class_310.method_1551().connect(player);
        return new Host(server, player);
    }

    public class_3218 world() {
        return player.method_51469();
    }

    /** Puts the stack in the player's main hand, and a copy in the client player's. */
    public void hold(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        client.field_1724.method_6122(class_1268.field_5808, stack.method_7972());
    }

    public void place(class_2338 pos, class_2248 block) {
        world().method_8652(pos, block.method_9564(), 3);
    }

    /** The block is removed, the break event fires, then a survival break drops what the block drops. */
    public void breakBlock(class_2338 pos) {
        class_2680 state = world().method_8320(pos);
        class_2586 blockEntity = world().method_8321(pos);
        class_1799 tool = player.method_6047().method_7972();
        world().method_8652(pos, class_2246.field_10124.method_9564(), 3);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world(), player, pos, state, blockEntity);
        if (!player.method_31549().field_7477) {
            state.method_26204().onStacksDropped(world(), pos, tool);
        }
    }

    /** A press and release of the mouse button at (x, y) on the open screen; returns what the press returned. */
    public boolean click(double x, double y, int button) {
        class_437 screen = client.field_1755;
        class_11909 click = new class_11909(x, y, new class_11910(button, 0));
        boolean handled = screen.method_25402(click, false);
        if (client.field_1755 == screen) {
            screen.method_25406(click);
        }
        return handled;
    }

    /** Draws the open screen with the mouse at (x, y). */
    public class_332 render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        client.field_1755.method_25394(context, mouseX, mouseY, 0.0F);
        return context;
    }
}
