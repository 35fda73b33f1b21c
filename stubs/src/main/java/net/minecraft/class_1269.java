// Stand-in for the game's ActionResult (the game also permits Fail and PassToDefaultBlockAction).
package net.minecraft;

public sealed interface class_1269 permits class_1269.class_9860, class_1269.class_9859 {
    class_9860 field_5812 = new class_9860("client");
    class_9860 field_21466 = new class_9860("none");
    class_9859 field_5811 = new class_9859();

    /** Success: which side swings the hand. */
    record class_9860(String swingSource) implements class_1269 {
    }

    /** Pass. */
    record class_9859() implements class_1269 {
    }
}
