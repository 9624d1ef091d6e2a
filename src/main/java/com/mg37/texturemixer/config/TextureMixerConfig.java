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

/** Picks and name rules; {@link #get()}: the saved ones. */
public class TextureMixerConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static TextureMixerConfig saved;
    /** Object key to pack id: main, inventory-icon and baby picks. */
    public Map<String, String> conflicts = new TreeMap<>(), gui = new TreeMap<>(), babies = new TreeMap<>();
    /** The name rules. */
    public List<NameRule> names = new ArrayList<>();

    /** The saved settings (defaults if unreadable). */
    public static TextureMixerConfig get() {
        if (saved == null) {
            saved = new TextureMixerConfig();
            try {
                if (Files.exists(file())) saved = fromJson(Files.readString(file()));
            } catch (Exception e) {
                TextureMixer.LOGGER.warn("Could not read {}, using defaults", file(), e);
            }
        }
        return saved;
    }

    /** Parses settings; throws a RuntimeException on bad input. */
    public static TextureMixerConfig fromJson(String json) {
        var config = new TextureMixerConfig();
        GSON.fromJson(json, TextureMixerConfig.class).copyTo(config);
        return config;
    }

    /** Copies these settings into {@code to}, minus incomplete entries. */
    public void copyTo(TextureMixerConfig to) {
        to.conflicts = new TreeMap<>(conflicts);
        to.gui = new TreeMap<>(gui);
        to.babies = new TreeMap<>(babies);
        to.picks().forEach(m -> m.values().removeIf(Objects::isNull));
        to.names = new ArrayList<>(names);
        to.names.removeIf(r -> r == null || r.object == null || r.pack == null);
        to.names.replaceAll(r -> new NameRule(r.object, Objects.requireNonNullElse(r.name, ""), r.pack, Math.max(1, r.look)));
    }

    /** conflicts, gui, babies. */
    public List<Map<String, String>> picks() { return List.of(conflicts, gui, babies); }

    /** Whether there are no picks or rules. */
    public boolean isEmpty() { return picks().stream().allMatch(Map::isEmpty) && names.isEmpty(); }

    /** Writes the settings to {@link #file()}. */
    public void save() {
        try {
            write(file());
        } catch (IOException e) {
            TextureMixer.LOGGER.error("Could not save settings", e);
        }
    }

    Path write(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        return Files.writeString(file, GSON.toJson(this));
    }

    /** {@code config/texturemixer.json} in the game folder. */
    public static Path file() { return Minecraft.getInstance().gameDirectory.toPath().resolve("config/texturemixer.json"); }

    /** Mobs of that name show the pack's look of the object. */
    public static final class NameRule {
        /** Object key, mob name, pack id. */
        public String object, name, pack;
        /** The look (1: the base file). */
        public int look;

        /** A rule. */
        public NameRule(String object, String name, String pack, int look) { this.object = object; this.name = name; this.pack = pack; this.look = look; }

        /** A copy. */
        public NameRule copy() { return new NameRule(object, name, pack, look); }

        @Override
        public boolean equals(Object o) {
            return o instanceof NameRule r && object.equals(r.object) && name.equals(r.name) && pack.equals(r.pack) && look == r.look;
        }

        @Override
        public int hashCode() { return Objects.hash(object, name, pack, look); }
    }
}
