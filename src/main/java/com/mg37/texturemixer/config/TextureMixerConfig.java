package com.mg37.texturemixer.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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

import org.jetbrains.annotations.Nullable;

/** The saved picks: {@code config/texturemixer.json} in the game folder. */
public final class TextureMixerConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static @Nullable TextureMixerConfig instance;

    /** Object key to pack id: the main pick. */
    public Map<String, String> conflicts = new TreeMap<>();
    /** Object key to pack id: the inventory-icon pick. */
    public Map<String, String> gui = new TreeMap<>();
    /** Object key to pack id: the baby-texture pick. */
    public Map<String, String> babies = new TreeMap<>();
    /** Name rules, in order. */
    public List<NameRule> names = new ArrayList<>();

    TextureMixerConfig() {
    }

    /** The saved settings, loaded once; defaults when the file is absent or unreadable. */
    public static TextureMixerConfig get() {
        if (instance == null) {
            instance = new TextureMixerConfig();
            Path file = file();
            if (Files.exists(file)) {
                try {
                    instance = fromJson(Files.readString(file));
                } catch (IOException | RuntimeException e) {
                    TextureMixer.LOGGER.warn("Could not read {}, using defaults", file, e);
                }
            }
        }
        return instance;
    }

    /** Parses settings in the file's format; throws a RuntimeException on invalid JSON or a non-object. */
    public static TextureMixerConfig fromJson(String json) {
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonObject()) {
            throw new IllegalStateException("Settings are not a JSON object");
        }
        TextureMixerConfig config = GSON.fromJson(element, TextureMixerConfig.class);
        config.conflicts = clean(config.conflicts);
        config.gui = clean(config.gui);
        config.babies = clean(config.babies);
        config.names = config.names == null ? new ArrayList<>() : new ArrayList<>(config.names);
        config.names.removeIf(rule -> rule == null || rule.object == null || rule.pack == null);
        for (NameRule rule : config.names) {
            rule.name = rule.name == null ? "" : rule.name;
            rule.look = Math.max(1, rule.look);
        }
        return config;
    }

    private static Map<String, String> clean(@Nullable Map<String, String> map) {
        Map<String, String> result = map == null ? new TreeMap<>() : new TreeMap<>(map);
        result.values().removeIf(Objects::isNull);
        return result;
    }

    /** Writes the settings to {@link #file()}; failures are logged. */
    public void save() {
        try {
            Path file = file();
            Files.createDirectories(file.getParent());
            Files.writeString(file, toJson());
        } catch (IOException e) {
            TextureMixer.LOGGER.error("Could not save settings", e);
        }
    }

    String toJson() {
        return GSON.toJson(this);
    }

    /** The settings file. */
    public static Path file() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve("texturemixer.json");
    }

    /** Shows a pack's look of an object on mobs with a given name. */
    public static final class NameRule {
        /** The object key. */
        public String object;
        /** The mob name the rule matches. */
        public String name;
        /** The pack whose look is used. */
        public String pack;
        /** The look number (1 = the base file). */
        public int look;

        /** A rule. */
        public NameRule(String object, String name, String pack, int look) {
            this.object = object;
            this.name = name;
            this.pack = pack;
            this.look = look;
        }

        /** An independent copy. */
        public NameRule copy() {
            return new NameRule(object, name, pack, look);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof NameRule rule && object.equals(rule.object) && name.equals(rule.name)
                    && pack.equals(rule.pack) && look == rule.look;
        }

        @Override
        public int hashCode() {
            return Objects.hash(object, name, pack, look);
        }
    }
}
