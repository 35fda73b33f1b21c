package com.obtenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtenex.mixin.BaseSpawnerAccessor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_1917;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2636;

import org.junit.jupiter.api.Test;

import standin.Agent;
import standin.Host;
import standin.Start;

class StartTest {
    @Test
    void startLoadsAllThreeModsAndTheAccessorReachesTheSpawnerFields() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Start.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        List<String> lines = printed.toString().lines().toList();
        for (String registered : List.of("Mod item-glow: mixin configs [item-glow.mixins.json]",
                "Mod easy-spawner-control: mixin configs [easy-spawner-control.mixins.json]", "Mod bundlegui: mixin configs []",
                "Item easy-spawner-control:spawner_fragment", "Item easy-spawner-control:spawner_key",
                "Menu type easy-spawner-control:spawner_control", "Menu type bundlegui:bundle",
                "Payload to server bundlegui:add_item_to_bundle", "Payload to server bundlegui:remove_item_from_bundle",
                "Payload to client bundlegui:sync_bundle_contents", "Screen bound to menu type easy-spawner-control:spawner_control",
                "Screen bound to menu type bundlegui:bundle")) {
            assertTrue(lines.contains(registered), registered);
        }

        Host host = Host.start();
        class_2338 pos = new class_2338(0, 0, 2);
        host.place(pos, class_2246.field_10260);
        class_1917 logic = ((class_2636) host.world().method_8321(pos)).method_11390();
        BaseSpawnerAccessor accessor = (BaseSpawnerAccessor) logic;
        assertEquals(200, accessor.easySpawnerControl$getMinSpawnDelay());
        accessor.easySpawnerControl$setMinSpawnDelay(100);
        Field minSpawnDelay = class_1917.class.getDeclaredField("field_9151");
        minSpawnDelay.setAccessible(true);
        assertEquals(100, minSpawnDelay.getInt(logic));
        assertEquals(List.of(), Agent.ERRORS);
    }
}
