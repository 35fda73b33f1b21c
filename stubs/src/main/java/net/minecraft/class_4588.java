// Stand-in for the game's VertexConsumer: takes whole quads, with their colour and light.
package net.minecraft;

public interface class_4588 {
    void drawQuad(class_777 quad, float red, float green, float blue, float alpha, int light, int overlay);

    default void method_22919(class_4587.class_4665 matrix, class_777 quad, float red, float green, float blue, float alpha, int light, int overlay) {
        drawQuad(quad, red, green, blue, alpha, light, overlay);
    }
}
