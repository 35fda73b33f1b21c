// Stand-in for the game's DrawContext: keeps what is drawn (textures with rectangles, text, items, tooltips), in order.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    /** One draw call; text is placed through the current matrix. */
    public record Drawn(String kind, Object subject, int x, int y, int width, int height, int textureWidth, int textureHeight) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /**
     * Records the call but ignores the pipeline, u and v, and the matrix stack, which the game
     * applies to every draw.
     */
    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Drawn("texture", texture, x, y, width, height, textureWidth, textureHeight));
    }

    public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd) {
        drawn.add(new Drawn("gradient", colorStart, startX, startY, endX - startX, endY - startY, 0, 0));
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        drawn.add(new Drawn("text", text, Math.round(at.x), Math.round(at.y), 0, textRenderer.field_2000, 0, 0));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add(new Drawn("item", stack, x, y, 16, 16, 0, 0));
    }

    /** The count, when it is not 1. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // The game also draws a durability bar and cooldown, and right-aligns the count.
        if (stack.method_7947() != 1) {
            method_51433(textRenderer, String.valueOf(stack.method_7947()), x + 17, y + 9, -1, true);
        }
    }

    public void method_51435(class_327 textRenderer, List<class_5684> components, int x, int y, class_8000 positioner, class_2960 texture) {
        drawn.add(new Drawn("tooltip", components, x, y, 0, 0, 0, 0));
    }

    public void drawTooltip(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        drawn.add(new Drawn("tooltip", lines, x, y, 0, 0, 0, 0));
    }
}
