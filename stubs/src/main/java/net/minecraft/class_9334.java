// Stand-in for the game's DataComponentTypes.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9276> field_49650 = new class_9331<>() {
    };
    public static final class_9331<class_2960> field_54198 = new class_9331<>() {
    };
}
