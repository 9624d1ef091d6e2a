package com.mg37.texturemixer.config;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.util.Notifier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.util.tinyfd.TinyFileDialogs;

/** Export to a file, import from the clipboard or a chosen file. */
public final class SettingsTransfer {
    private SettingsTransfer() {
    }

    /** Writes the settings in the config format to a new file under {@code <game>/texturemixer/} and returns it. */
    public static Path export(Map<String, String> conflicts, Map<String, String> gui, Map<String, String> babies,
            List<TextureMixerConfig.NameRule> names) throws IOException {
        TextureMixerConfig config = new TextureMixerConfig();
        config.conflicts = new TreeMap<>(conflicts);
        config.gui = new TreeMap<>(gui);
        config.babies = new TreeMap<>(babies);
        config.names = new ArrayList<>(names);
        Path file = folder().resolve("texturemixer-export-"
                + DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss").format(LocalDateTime.now()) + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, config.toJson());
        return file;
    }

    /** The clipboard text. */
    public static @Nullable String clipboard() {
        return Minecraft.getInstance().keyboardHandler.getClipboard();
    }

    /** Asks for a file off the game thread; its text goes to the callback on the game thread (no call on cancel). */
    public static void chooseFile(Consumer<String> callback) {
        String title = Component.translatable("texturemixer.import.tooltip").getString();
        String start = folder() + "/";
        Util.backgroundExecutor().execute(() -> {
            try {
                String path = TinyFileDialogs.tinyfd_openFileDialog(title, start, null, null, false);
                if (path != null) {
                    String text = Files.readString(Path.of(path));
                    Minecraft.getInstance().execute(() -> callback.accept(text));
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                TextureMixer.LOGGER.error("Could not read settings to import", e);
                Notifier.warn(Component.translatable("texturemixer.import.failed"));
            }
        });
    }

    private static Path folder() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("texturemixer");
    }
}
