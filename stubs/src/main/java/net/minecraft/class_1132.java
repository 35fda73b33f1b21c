// Stand-in for the game's IntegratedServer: the server a client runs in the same process.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
}
