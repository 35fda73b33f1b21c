/*
 * Hooks the start of class_918's quad-list drawing method: when at least one quad's sprite path
 * ends in "_emissive" or "_emissive.png", it draws the whole list itself and cancels the original;
 * otherwise it returns and the original draws. Each quad gets a color from layerColors or plain
 * white. Emissive quads get light 0xF000F0 in place of packedLight. The helpers turn a null array,
 * a bad index or an unreadable sprite into white or "not emissive" instead of an exception.
 */
package com.obtenex.mixin.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_777;
import net.minecraft.class_918;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public class ItemRendererEmissiveMixin {
    /**
     * Read once at class load from the system property itemglow.debug, so it stays false unless
     * the game starts with -Ditemglow.debug=true.
     */
    private static final boolean DEBUG = Boolean.getBoolean("itemglow.debug");

    private static volatile boolean LOGGED_EMISSIVE = false;

    private static volatile boolean LOGGED_HOOK = false;

    @Inject(
            method = "method_23180",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void itemglow$renderQuadList(
            class_4587 poseStack,
            class_4588 vertexConsumer,
            List<class_777> quads,
            int[] layerColors,
            int packedLight,
            int packedOverlay,
            CallbackInfo ci
    ) {
        // If no quads, let vanilla handle it
        if (quads == null || quads.isEmpty()) return;

        boolean hasEmissive = false;
        for (class_777 q : quads) {
            if (isEmissive(q)) {
                hasEmissive = true;
                break;
            }
        }
        // With no emissive quad, returning without cancelling leaves the whole list to the
        // original method.
        if (!hasEmissive) return;

        // LOGGED_HOOK is set before printing, so later calls skip this message.
        if (DEBUG && !LOGGED_HOOK) {
            LOGGED_HOOK = true;
            class_2960 example = getSpriteId(quads.get(0));
            System.out.println("[ItemGlow] renderQuadList hook active. quads=" + quads.size()
                    + " exampleSprite=" + example);
        }

        class_4587.class_4665 pose = poseStack.method_23760();

        for (class_777 quad : quads) {
            float a;
            float r;
            float g;
            float b;

            // When method_3360 is true, each of the four values read from layerColors[comp_3722]
            // through class_9848 is divided by 255, so 255 gives 1.0 and 128 gives about 0.502.
            if (quad.method_3360()) {
                int layerIndex = quad.comp_3722();
                int layerColor = getLayerColorSafe(layerColors, layerIndex);

                a = class_9848.method_61320(layerColor) / 255.0f;
                r = class_9848.method_61327(layerColor) / 255.0f;
                g = class_9848.method_61329(layerColor) / 255.0f;
                b = class_9848.method_61331(layerColor) / 255.0f;
            } else {
                a = r = g = b = 1.0f;
            }

            // Emissive quads are drawn at full brightness
            int light = isEmissive(quad) ? 0xF000F0 : packedLight;
            vertexConsumer.method_22919(pose, quad, r, g, b, a, light, packedOverlay);
        }

        // Cancelling only after the loop keeps the original from drawing the same quads a second
        // time.
        ci.cancel();
    }

    /**
     * Returns opaque white 0xFFFFFFFF for a null array or an index outside 0..length-1, for
     * example index 2 with a two-element array.
     */
    private static int getLayerColorSafe(int[] layerColors, int tintIndex) {
        if (layerColors == null) return 0xFFFFFFFF;
        if (tintIndex < 0 || tintIndex >= layerColors.length) return 0xFFFFFFFF;
        return layerColors[tintIndex];
    }

    private static boolean isEmissive(class_777 quad) {
        class_2960 id = getSpriteId(quad);
        if (id == null) return false;

        String path = id.method_12832();
        boolean emissive = path.endsWith("_emissive") || path.endsWith("_emissive.png");

        if (DEBUG && emissive && !LOGGED_EMISSIVE) {
            LOGGED_EMISSIVE = true;
            System.out.println("[ItemGlow] Detected emissive quad sprite: " + id);
        }

        return emissive;
    }

    /**
     * Any Throwable while reading the sprite gives null, which isEmissive treats as not emissive.
     */
    private static class_2960 getSpriteId(class_777 quad) {
        try {
            class_1058 sprite = quad.comp_3724();
            if (sprite == null) return null;
            return sprite.method_45851().method_45816();
        } catch (Throwable t) {
            return null;
        }
    }
}
