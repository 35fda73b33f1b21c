// Stand-in for the game's WorldView.
package net.minecraft;

public interface class_4538 extends class_1920, class_1941, class_8235, class_4543.class_4544 {
    boolean method_8608();

    class_5455 method_30349();
}
