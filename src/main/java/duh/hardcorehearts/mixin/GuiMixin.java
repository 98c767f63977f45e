package duh.hardcorehearts.mixin;

import duh.hardcorehearts.HardcoreHeartsMod;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_5217;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Wir greifen einmal in renderHearts(...) genau dort ein,
 * wo isHardcore() aufgerufen wird, und geben in bestimmten
 * Dimensionen "true" zurück (statt den echten LevelData-Wert).
 */
@Mixin(class_329.class)
public abstract class GuiMixin {

    // Redirect auf den Aufruf: LevelData.isHardcore()
    @Redirect(
            method = "renderHearts",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/storage/LevelData;isHardcore()Z")
    )
    private boolean hardcorehearts$viaLevelData(class_5217 instance) {
        // 1) Welt-Hardcore bleibt wie vorher (z. B. in echten Hardcore-Spielen mit Totenkopf)
        if (instance.method_152()) return true;

        // 2) Prüfen, ob wir aktuell in einer als „hardcore“ markierten Dimension sind
        return hardcorehearts$inHardcoreDimension();
    }

    /**
     * Compares the full id string, e.g. "minecraft:spr2", exactly; case and namespace must match
     * the config entry.
     */
    private static boolean hardcorehearts$inHardcoreDimension() {
        class_310 mc = class_310.method_1551();
        // With no loaded world there is no dimension, so the vanilla-style hearts stay.
        if (mc.field_1687 == null) return false;
        String dim = mc.field_1687.method_27983().method_29177().toString();
        return HardcoreHeartsMod.CONFIG.hardcore_dimensions.contains(dim);
    }
}
