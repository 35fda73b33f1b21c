// Stand-in for the game's Sprite.
package net.minecraft;

/**
 * Keeps only its contents, while the game's Sprite also records an atlas and a position on it.
 */
public class class_1058 {
    private final class_7764 contents;

    public class_1058(class_7764 contents) {
        this.contents = contents;
    }

    public class_7764 method_45851() {
        return contents;
    }
}
