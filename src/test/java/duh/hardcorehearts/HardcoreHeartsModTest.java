/*
 * Starts the mod once through the stub launcher, then checks the config written on first start,
 * how Config.loadOrCreate reads good and bad files, the dimension-change log on stderr and the
 * heart decision that Main.tick returns. All tests share the static mod state and the one client
 * object.
 */
package duh.hardcorehearts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** Starts the mod once: its tick listener and CONFIG are static. */
class HardcoreHeartsModTest {
    private static final Path CONFIG_FILE = Path.of("config", "hardcorehearts.json");

    @BeforeAll
    static void start() throws Exception {
        // Deleting the file makes Main.start take the first-start path. The path is relative
        // because the stub FabricLoader puts config under the working directory.
        Files.deleteIfExists(CONFIG_FILE);
        Main.start();
    }

    @Test
    void firstStartWritesDefaultConfig() {
        List<String> defaults = List.of("minecraft:spr2", "minecraft:spr2_nether", "minecraft:spr2_the_end");
        assertEquals(defaults, HardcoreHeartsMod.CONFIG.hardcore_dimensions);
        // Reading the file back proves the defaults were written to disk, not only kept in CONFIG.
        assertEquals(defaults, Config.loadOrCreate(CONFIG_FILE).hardcore_dimensions);
    }

    @Test
    void configIsReadOrGivesEmptyList(@TempDir Path dir) throws Exception {
        assertEquals(List.of("a:b"), load(dir, "{\"hardcore_dimensions\": [\"a:b\"]}"));
        // An empty file, a missing key and broken JSON all give an empty list.
        assertEquals(List.of(), load(dir, ""));
        assertEquals(List.of(), load(dir, "{}"));
        assertEquals(List.of(), load(dir, "{broken"));
        // The broken file is left as it was, not replaced with defaults.
        assertEquals("{broken", Files.readString(dir.resolve("c.json")));
    }

    @Test
    void dimensionChangeIsLoggedOnce() throws Exception {
        PrintStream err = System.err;
        var log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // The leading "-" clears the remembered dimension, so spr2 logs even if an earlier
            // test left the player there. The second end logs again because "-" came between.
            for (String dimension : List.of("-", "minecraft:spr2", "minecraft:spr2", "minecraft:end", "-",
                    "minecraft:end")) {
                Main.tick(dimension, false);
            }
        } finally {
            System.setErr(err);
        }
        // Only the text after "zu: " is compared, so the log prefix does not matter.
        assertEquals(List.of("minecraft:spr2 (Hardcore-Herzen: AN)", "minecraft:end (Hardcore-Herzen: aus)",
                "minecraft:end (Hardcore-Herzen: aus)"),
                log.toString().lines().map(line -> line.substring(line.indexOf("zu: ") + 4)).toList());
    }

    @Test
    void heartsAreHardcoreInHardcoreWorldsAndListedDimensions() throws Exception {
        // A hardcore world wins in any dimension, and listed spr2 counts too. Unlisted end and no
        // world ("-") give false.
        assertEquals(List.of(true, true, false, false), List.of(Main.tick("minecraft:end", true),
                Main.tick("minecraft:spr2", false), Main.tick("minecraft:end", false), Main.tick("-", false)));
    }

    private static List<String> load(Path dir, String content) throws Exception {
        return Config.loadOrCreate(Files.writeString(dir.resolve("c.json"), content)).hardcore_dimensions;
    }
}
