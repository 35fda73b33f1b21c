// Stand-in for the game's ClientWorld: the client's copy of the blocks the server sends.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true, 0L);
    }

    /** With no renderer in the stand-in, there is nothing to redraw. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }
}
