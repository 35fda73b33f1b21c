/*
 * Runs Start.main with System.out captured, then checks that the output announces the three mods'
 * mixin configs, items, menu types, payloads and screen bindings, and that Agent.ERRORS is empty.
 */
package com.obtenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Agent;
import standin.Start;

class StartTest {
    @Test
    void startLoadsAllThreeMods() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output goes to an auto-flushing buffer, and System.out is restored in finally, so a
        // throw from main still leaves later tests printing normally.
        System.setOut(new PrintStream(printed, true));
        try {
            Start.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        List<String> lines = printed.toString().lines().toList();
        // Each expected line only has to appear somewhere in the output; neither order nor extra
        // lines are checked.
        for (String registered : List.of("Mod item-glow: mixin configs [item-glow.mixins.json]",
                "Mod easy-spawner-control: mixin configs [easy-spawner-control.mixins.json]", "Mod bundlegui: mixin configs []",
                "Item easy-spawner-control:spawner_fragment", "Item easy-spawner-control:spawner_key",
                "Menu type easy-spawner-control:spawner_control", "Menu type bundlegui:bundle",
                "Payload to server bundlegui:add_item_to_bundle", "Payload to server bundlegui:remove_item_from_bundle",
                "Payload to client bundlegui:sync_bundle_contents", "Screen bound to menu type easy-spawner-control:spawner_control",
                "Screen bound to menu type bundlegui:bundle")) {
            assertTrue(lines.contains(registered), registered);
        }
        assertEquals(List.of(), Agent.ERRORS);
    }
}
