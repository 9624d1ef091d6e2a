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

/** Export to a file; import from the clipboard or a chosen file. */
public final class SettingsTransfer {
    /** Writes the settings to a new file in {@code <game>/texturemixer/}. */
    public static Path export(Map<String, String> conflicts, Map<String, String> gui, Map<String, String> babies,
            List<TextureMixerConfig.NameRule> names) throws IOException {
        var c = new TextureMixerConfig();
        c.conflicts = conflicts;
        c.gui = gui;
        c.babies = babies;
        c.names = names;
        return c.write(folder().resolve("texturemixer-export-%tY%<tm%<td-%<tH%<tM%<tS.json".formatted(LocalDateTime.now())));
    }

    /** The clipboard text, null when it is empty. */
    public static @Nullable String clipboard() {
        String text = Minecraft.getInstance().keyboardHandler.getClipboard();
        return text == null || text.isBlank() ? null : text;
    }

    /** Asks for a file; its text (null on cancel) goes to the callback on the game thread. */
    public static void chooseFile(Consumer<String> callback) {
        String title = Component.translatable("texturemixer.import.tooltip").getString();
        Util.backgroundExecutor().execute(() -> {
            try {
                String path = TinyFileDialogs.tinyfd_openFileDialog(title, folder() + "/", null, null, false);
                String text = path == null ? null : Files.readString(Path.of(path));
                Minecraft.getInstance().execute(() -> callback.accept(text));
            } catch (Exception | LinkageError e) {
                TextureMixer.LOGGER.error("Could not read settings to import", e);
                Notifier.warn(Component.translatable("texturemixer.import.failed"));
            }
        });
    }

    private static Path folder() { return Minecraft.getInstance().gameDirectory.toPath().resolve("texturemixer"); }
}
