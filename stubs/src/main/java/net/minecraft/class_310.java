// Stand-in for the game's MinecraftClient: the one client, connected to one server player.
package net.minecraft;

public class class_310 extends class_4093<Runnable> implements class_3678 {
    private static final class_310 INSTANCE = new class_310();
    public final class_636 field_1761 = new class_636(this);
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    /** The server player this client is connected to, or null. */
    public class_3222 serverPlayer;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(window.method_4486(), window.method_4502());
        }
    }

    /** Joins the server as its player, with a fresh client world and client player. */
    public void connect(class_3222 player) {
        if (serverPlayer != null) {
            serverPlayer.client = null;
        }
        field_1755 = null;
        serverPlayer = player;
        player.client = this;
        field_1687 = new class_638();
        field_1724 = new class_746(this, field_1687, player.method_7334());
    }
}
