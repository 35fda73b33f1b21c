// Stand-in for the game's WorldAccess.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_5423, class_5424, class_10225 {
    class_5819 method_8409();

    MinecraftServer method_8503();
}
