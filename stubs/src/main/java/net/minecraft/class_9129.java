// Stand-in for the game's RegistryByteBuf.
package net.minecraft;

public class class_9129 extends class_2540 {
    public class_9129(class_5455 registryManager) {
    }
}
