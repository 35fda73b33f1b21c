// Stand-in for the game's SpriteContents: the id of a sprite's image.
package net.minecraft;

public class class_7764 implements class_1055.class_7769, AutoCloseable {
    private final class_2960 id;

    public class_7764(class_2960 id) {
        this.id = id;
    }

    @Override
    public class_2960 method_45816() {
        return id;
    }

    @Override
    public void close() {
    }
}
