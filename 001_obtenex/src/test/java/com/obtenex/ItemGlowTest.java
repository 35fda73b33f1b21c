/*
 * Checks how the item renderer lights a list of quads when some have sprite paths such as
 * item/gem_emissive or item/rim_emissive.png. draw sends the quads through class_918.renderItem
 * and records the colour, alpha and light each quad receives. In a list holding such a quad, those
 * quads are drawn at f000f0 and the rest keep the a000a0 passed in; otherwise every quad keeps
 * a000a0. The last test runs main in a second JVM with the debug property set and reads what it
 * prints.
 */
package com.obtenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_777;
import net.minecraft.class_7764;
import net.minecraft.class_918;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.Agent;

class ItemGlowTest {
    /**
     * The light handed to every draw; draw records it in hex, so quads that keep it read a000a0.
     */
    private static final int LIGHT = 0x00A000A0;

    @AfterAll
    static void noTransformerErrors() {
        assertEquals(List.of(), Agent.ERRORS);
    }

    private static class_777 quad(int tintIndex, String spritePath) {
        return new class_777(tintIndex, new class_1058(new class_7764(class_2960.method_60655("minecraft", spritePath))));
    }

    /** Draws the quads through the item renderer's public path; each drawn quad as "sprite r g b a light". */
    private static List<String> draw(int[] tints, class_777... quads) {
        List<String> drawn = new ArrayList<>();
        // The consumer runs once per drawn quad and the list keeps call order, so a quad drawn
        // twice or out of order changes the result.
        class_918.renderItem(new class_4587(), (quad, r, g, b, a, light, overlay) -> drawn.add(
                quad.comp_3724().method_45851().method_45816().method_12832() + " " + r + " " + g + " " + b + " " + a + " " + Integer.toHexString(light)),
                LIGHT, 0, tints, List.of(quads));
        return drawn;
    }

    @Test
    void aListWithAnEmissiveQuadIsDrawnOnceWithTheEmissiveQuadsAtFullLight() {
        // Tint 0 picks 0xFFFF0000, read as 1.0 0.0 0.0 with alpha 1.0; tint 1 picks 0x800000FF,
        // read as blue 1.0 with alpha 0x80/255 = 0.5019608; tint -1 gives white.
        assertEquals(List.of("item/gem 1.0 0.0 0.0 1.0 a000a0", "item/gem_emissive 1.0 1.0 1.0 1.0 f000f0",
                        "item/rim_emissive.png 0.0 0.0 1.0 0.5019608 f000f0"),
                draw(new int[] {0xFFFF0000, 0x800000FF}, quad(0, "item/gem"), quad(-1, "item/gem_emissive"), quad(1, "item/rim_emissive.png")));
    }

    @Test
    void withoutAnEmissiveQuadTheGamesDrawingIsLeftAlone() {
        // The _emissive_layer path does not count as emissive, so neither quad's light changes.
        assertEquals(List.of("item/gem 1.0 0.0 0.0 1.0 a000a0", "item/gem_emissive_layer 1.0 1.0 1.0 1.0 a000a0"),
                draw(new int[] {0xFFFF0000}, quad(0, "item/gem"), quad(-1, "item/gem_emissive_layer")));
    }

    @Test
    void anOutOfRangeTintIndexOrMissingColoursGiveWhite() {
        // Tint 3 against a one-entry array and a null array both fall back to white.
        assertEquals(List.of("item/gem 1.0 1.0 1.0 1.0 a000a0", "item/gem_emissive 1.0 1.0 1.0 1.0 f000f0"),
                draw(new int[] {0xFFFF0000}, quad(3, "item/gem"), quad(-1, "item/gem_emissive")));
        assertEquals(List.of("item/gem 1.0 1.0 1.0 1.0 a000a0", "item/gem_emissive 1.0 1.0 1.0 1.0 f000f0"),
                draw(null, quad(0, "item/gem"), quad(-1, "item/gem_emissive")));
    }

    /** The debug run: two lists with emissive quads, drawn in a JVM started with -Ditemglow.debug=true. */
    public static void main(String[] args) {
        draw(new int[0], quad(-1, "item/gem"), quad(-1, "item/gem_emissive"));
        draw(new int[0], quad(-1, "item/rim_emissive"));
    }

    @Test
    void theDebugFlagPrintsTheHookAndTheFirstEmissiveSpriteOnceEach() throws IOException, InterruptedException {
        // Relaunches the running java command with the agent from the standin.agent property and
        // this classpath, so main runs with debugging on; stderr is merged into the output read
        // below.
        Process run = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-javaagent:" + System.getProperty("standin.agent"),
                "-Ditemglow.debug=true", "-cp", System.getProperty("java.class.path"), ItemGlowTest.class.getName()).redirectErrorStream(true).start();
        List<String> printed = new String(run.getInputStream().readAllBytes()).lines().filter(line -> line.startsWith("[ItemGlow]")).toList();
        assertEquals(0, run.waitFor());
        // Each message appears once: the sprite line for the first list, then the hook line naming
        // that list's first quad; the second list prints neither.
        assertEquals(List.of("[ItemGlow] Detected emissive quad sprite: minecraft:item/gem_emissive",
                "[ItemGlow] renderQuadList hook active. quads=2 exampleSprite=minecraft:item/gem"), printed);

        // In this JVM the same draws must print nothing; System.out goes to a buffer and is
        // restored in finally even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream quiet = new ByteArrayOutputStream();
        System.setOut(new PrintStream(quiet, true));
        try {
            main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("", quiet.toString());
    }
}
