// Stand-in for the game's launcher: does the host's part for the mod, and no more.
package net.minecraft.client.main;

import com.google.gson.JsonParser;
import duh.hardcorehearts.mixin.GuiMixin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class Main {
    public static void main(String[] args) throws Exception {
        start();
        for (String arg : args) {
            System.out.println(arg + " -> hardcore hearts: " + tick(arg, false));
        }
    }

    /** Creates the client entrypoint named in fabric.mod.json and initialises it. */
    public static void start() throws Exception {
        try (var reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            // Only the first client entrypoint is created, whereas Fabric Loader creates every
            // listed one.
            String entrypoint = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
            ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /** Enters the dimension ("-": no world) for one tick; returns whether the HUD draws hardcore hearts. */
    public static boolean tick(String dimension, boolean hardcoreWorld) throws Exception {
        class_310 client = class_310.method_1551();
        boolean inWorld = !dimension.equals("-");
        client.field_1687 = inWorld ? new class_638(new class_5321(new class_2960(dimension))) : null;
        client.field_1724 = inWorld ? new class_746() : null;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        Method handler = GuiMixin.class.getDeclaredMethod("hardcorehearts$viaLevelData", class_5217.class);
        handler.setAccessible(true);
        return (boolean) handler.invoke(new GuiMixin() {}, (class_5217) () -> hardcoreWorld);
    }
}
