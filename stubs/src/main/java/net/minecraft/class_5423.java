// Stand-in for the game's RegistryWorldView.
package net.minecraft;

public interface class_5423 extends class_1924, class_4538, class_1945 {
}
