/*
 * Loads a list of dimension id strings from a JSON file with Gson; if the file is absent, it
 * writes a pretty-printed default with three ids and returns that. Either result always has a
 * non-null list, so callers can call contains on hardcore_dimensions without a null check. Read or
 * parse failures are logged and give an empty list, so no dimension is marked.
 */
package duh.hardcorehearts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class Config {
    /** Liste wie ["minecraft:spr2", "minecraft:spr2_nether", "minecraft:spr2_the_end"] */
    public List<String> hardcore_dimensions = new ArrayList<>();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static Config loadOrCreate(Path path) {
        try {
            if (!Files.exists(path)) {
                Config def = new Config();
                // Standard-Dimensionen für SPR2 – ergänze nach Bedarf
                def.hardcore_dimensions.add("minecraft:spr2");
                def.hardcore_dimensions.add("minecraft:spr2_nether");
                def.hardcore_dimensions.add("minecraft:spr2_the_end");

                // A bare file name has no parent, so directories are created only when one exists;
                // otherwise writeString would fail on a missing folder.
                if (path.getParent() != null) Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(def));
                HardcoreHeartsMod.LOGGER.info("Default-Config angelegt: {}", path);
                return def;
            }

            String content = Files.readString(path);
            // Gson returns null for empty or blank content, which the next check turns into an
            // empty Config.
            Config config = GSON.fromJson(content, Config.class);
            if (config == null) {
                config = new Config();
            }
            // The field initializer covers a file like {}, but an explicit "hardcore_dimensions":
            // null still leaves the list null.
            if (config.hardcore_dimensions == null) {
                config.hardcore_dimensions = new ArrayList<>();
            }
            return config;
        } catch (IOException | JsonParseException e) {
            HardcoreHeartsMod.LOGGER.error("Konnte Config nicht laden: {}", path, e);
            return new Config();
        }
    }
}
