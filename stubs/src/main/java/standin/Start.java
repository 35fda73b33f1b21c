// Stand-in host, not the game: see README.
package standin;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_7923;

/** Loads every mod on the class path, starts the integrated server and prints what the mods registered. */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        Host.start();
        for (Loader.Mod mod : Loader.mods()) {
            System.out.println("Mod " + mod.id() + ": mixin configs " + mod.mixins());
        }
        class_7923.field_41178.forEach(item -> print("Item", class_7923.field_41178.method_10221(item)));
        class_7923.field_41187.forEach(type -> print("Menu type", class_7923.field_41187.method_10221(type)));
        ((PayloadTypeRegistry.Direction) PayloadTypeRegistry.playC2S()).ids().forEach(id -> print("Payload to server", id.comp_2242()));
        ((PayloadTypeRegistry.Direction) PayloadTypeRegistry.playS2C()).ids().forEach(id -> print("Payload to client", id.comp_2242()));
        for (class_3917<?> type : class_3929.providers().keySet()) {
            print("Screen bound to menu type", class_7923.field_41187.method_10221(type));
        }
        Agent.ERRORS.forEach(error -> System.out.println("Transformer error: " + error));
    }

    /** Prints what the mods added; the game's own content is left out. */
    private static void print(String what, Object id) {
        if (!id.toString().startsWith("minecraft:")) {
            System.out.println(what + " " + id);
        }
    }
}
