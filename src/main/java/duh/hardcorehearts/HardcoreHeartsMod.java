/*
 * On client start, loads the config from the loader's config directory into the static CONFIG,
 * then registers a handler that runs at the end of every client tick. The handler builds a string
 * id from mc.field_1687 and logs only when it differs from lastDimension, saying whether that id
 * is listed in the config. Loading happens before registration, so the handler never reads a null
 * CONFIG.
 */
package duh.hardcorehearts;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HardcoreHeartsMod implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("HardcoreHearts");
    /**
     * Null until onInitializeClient runs; GuiMixin also reads it.
     */
    public static Config CONFIG;

    private String lastDimension = null;

    @Override
    public void onInitializeClient() {
        // Lade/erstelle Config
        CONFIG = Config.loadOrCreate(FabricLoader.getInstance().getConfigDir().resolve("hardcorehearts.json"));
        LOGGER.info("HardcoreHearts geladen. Hardcore-Dimensionen: {}", CONFIG.hardcore_dimensions);

        // Hinweis beim Dimensionswechsel (rein informativ)
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(class_310 mc) {
        if (mc.field_1687 != null && mc.field_1724 != null) {
            String currentDim = mc.field_1687.method_27983().method_29177().toString();
            // lastDimension starts as null and equals(null) is false, so the first valid tick
            // always logs.
            if (!currentDim.equals(lastDimension)) {
                lastDimension = currentDim;
                // Exact, case-sensitive match: "minecraft:spr2" is marked, but "minecraft:SPR2" is
                // not.
                boolean isMarked = CONFIG.hardcore_dimensions.contains(currentDim);
                LOGGER.info("Dimension gewechselt zu: {} (Hardcore-Herzen: {})", currentDim, isMarked ? "AN" : "aus");
            }
        } else {
            // z. B. im Menü oder beim Verlassen der Welt
            if (lastDimension != null) {
                // Clearing this makes a later return to the same id log again.
                lastDimension = null;
            }
        }
    }
}
