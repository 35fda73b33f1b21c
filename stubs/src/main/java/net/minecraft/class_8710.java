// Stand-in for the game's CustomPayload.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** Id. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }

    /** Type: an id with the codec it crosses with. */
    record class_9155<B extends class_2540, T extends class_8710>(class_9154<T> id, class_9139<B, T> codec) {
    }
}
