// Stand-in for the game's ClientPlayerEntity: closing a menu tells the server player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    private final class_310 client;

    public class_746(class_310 client, class_638 world, GameProfile profile) {
        super(world, profile);
        this.client = client;
    }

    @Override
    public void method_7346() {
        if (client.serverPlayer != null) {
            client.serverPlayer.onHandledScreenClosed();
        }
        closeScreen();
    }

    /** The server closed the menu. */
    public void closeScreen() {
        super.method_7346();
        client.method_1507(null);
    }
}
