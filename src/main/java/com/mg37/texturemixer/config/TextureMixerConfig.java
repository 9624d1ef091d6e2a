/*
 * Keeps the mod's settings: three maps from object key to pack id (main, inventory icon and baby
 * picks) and a list of name rules, serialized by Gson as pretty JSON. get reads
 * config/texturemixer.json once and caches the result in a static field, falling back to defaults
 * when the file is missing or unreadable. Later calls return that same instance, so edits to it
 * are shared until save writes it back. fromJson and copyTo clean input by dropping null pick
 * values and incomplete name rules.
 */
package com.mg37.texturemixer.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mg37.texturemixer.TextureMixer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;

/** Picks and name rules. */
public class TextureMixerConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Only get assigns this, so the settings file is read at most once per run.
     */
    private static TextureMixerConfig saved;
    /** Object key to pack id: main, icon, baby picks. */
    public Map<String, String> conflicts = new TreeMap<>(), gui = new TreeMap<>(), babies = new TreeMap<>();
    /** Name rules. */
    public List<NameRule> names = new ArrayList<>();

    /** Saved settings (defaults if unreadable). */
    public static TextureMixerConfig get() {
        if (saved == null) {
            saved = new TextureMixerConfig();
            try {
                if (Files.exists(file())) saved = fromJson(Files.readString(file()));
            } catch (Exception error) {
                TextureMixer.LOGGER.warn("Could not read {}, using defaults", file(), error);
            }
        }
        return saved;
    }

    /** Parses; throws on bad input. */
    public static TextureMixerConfig fromJson(String json) {
        var config = GSON.fromJson(json, TextureMixerConfig.class);
        // Copying the config onto itself runs copyTo's cleanup on freshly parsed data, whose maps
        // and rule list may hold nulls from the JSON.
        config.copyTo(config);
        return config;
    }

    /** Copies into {@code to}, minus incomplete entries. */
    public void copyTo(TextureMixerConfig to) {
        to.conflicts = new TreeMap<>(conflicts);
        to.gui = new TreeMap<>(gui);
        to.babies = new TreeMap<>(babies);
        // Nulls are removed from the new TreeMap copies, which also hold the keys in sorted order.
        to.picks().forEach(picks -> picks.values().removeIf(Objects::isNull));
        to.names = new ArrayList<>(names.stream().filter(rule -> rule != null && rule.object != null && rule.pack != null)
                .map(rule -> new NameRule(rule.object, Objects.requireNonNullElse(rule.name, ""), rule.pack, Math.max(1, rule.look))).toList());
    }

    /** conflicts, gui, babies. */
    public List<Map<String, String>> picks() { return List.of(conflicts, gui, babies); }

    /** No picks or rules. */
    public boolean isEmpty() { return picks().stream().allMatch(Map::isEmpty) && names.isEmpty(); }

    /** Writes to {@link #file()}. */
    public void save() {
        try {
            write(file());
        } catch (IOException error) {
            TextureMixer.LOGGER.error("Could not save settings", error);
        }
    }

    Path write(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        return Files.writeString(file, GSON.toJson(this));
    }

    /** Settings file. */
    public static Path file() { return Minecraft.getInstance().gameDirectory.toPath().resolve("config/texturemixer.json"); }

    /** Mobs of that name show the pack's look. */
    public static final class NameRule {
        /** Object key, mob name, pack id. */
        public String object, name, pack;
        /** Look (1: base file). */
        public int look;

        /** A rule. */
        public NameRule(String object, String name, String pack, int look) { this.object = object; this.name = name; this.pack = pack; this.look = look; }

        /** A copy. */
        public NameRule copy() { return new NameRule(object, name, pack, look); }

        @Override
        public boolean equals(Object other) {
            // Fields are compared directly, so equals needs non-null object, name and pack, which
            // holds for every rule copyTo produces.
            return other instanceof NameRule rule && object.equals(rule.object) && name.equals(rule.name) && pack.equals(rule.pack) && look == rule.look;
        }

        @Override
        public int hashCode() { return Objects.hash(object, name, pack, look); }
    }
}
