// Stand-in for the game's State.
package net.minecraft;

public class class_2688<O, S> {
    protected final O owner;

    protected class_2688(O owner) {
        this.owner = owner;
    }
}
