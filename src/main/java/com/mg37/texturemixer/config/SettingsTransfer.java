/*
 * Moves settings in and out of the game. export wraps the given pick maps and name rules in a
 * fresh config and writes them as pretty JSON to a timestamped file in the game folder's
 * texturemixer directory. clipboard and chooseFile only fetch raw text, which the caller must
 * parse. chooseFile runs the native dialog and the file read on a background executor, then hands
 * the text back on the game thread.
 */
package com.mg37.texturemixer.config;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.util.Notifier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.util.tinyfd.TinyFileDialogs;

/** Export to a file; import from clipboard or a file. */
public final class SettingsTransfer {
    /** Writes a new file in {@code <game>/texturemixer/}. */
    public static Path export(Map<String, String> conflicts, Map<String, String> gui, Map<String, String> babies,
            List<TextureMixerConfig.NameRule> names) throws IOException {
        var config = new TextureMixerConfig();
        config.conflicts = conflicts;
        config.gui = gui;
        config.babies = babies;
        config.names = names;
        // Each %<t reuses the one LocalDateTime argument, giving year, month and day, a hyphen,
        // then hour, minute and second. Two exports within the same second write to the same file
        // name.
        return config.write(folder().resolve("texturemixer-export-%tY%<tm%<td-%<tH%<tM%<tS.json".formatted(LocalDateTime.now())));
    }

    /** Clipboard text, or null if blank. */
    public static @Nullable String clipboard() {
        String text = Minecraft.getInstance().keyboardHandler.getClipboard();
        return text.isBlank() ? null : text;
    }

    /** Asks for a file; passes its text (null on cancel) on the game thread. */
    public static void chooseFile(Consumer<String> callback) {
        Util.backgroundExecutor().execute(() -> {
            try {
                String path = TinyFileDialogs.tinyfd_openFileDialog(Component.translatable("texturemixer.import.tooltip").getString(), folder() + "/", null, null, false);
                String text = path == null ? null : Files.readString(Path.of(path));
                Minecraft.getInstance().execute(() -> callback.accept(text));
            } catch (Exception | LinkageError error) {
                TextureMixer.LOGGER.error("Could not read settings to import", error);
                Notifier.warn(Component.translatable("texturemixer.import.failed"));
            }
        });
    }

    private static Path folder() { return Minecraft.getInstance().gameDirectory.toPath().resolve("texturemixer"); }
}
