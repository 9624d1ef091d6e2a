package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.gui.PackLookup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

import org.jetbrains.annotations.Nullable;

/** Plays one object's sound from a given pack, one sound at a time. */
public final class SoundPreview {
    @Nullable
    private static SoundInstance current;

    private SoundPreview() {
    }

    /** Stops the previous sound and plays {@code soundFile} ({@code ns:sounds/<path>.ogg}) as served by the pack. */
    public static void play(final String pack, final Identifier soundFile) {
        stop();
        String path = soundFile.getPath();
        path = path.startsWith("sounds/") ? path.substring(7) : path;
        path = path.endsWith(".ogg") ? path.substring(0, path.length() - 4) : path;
        current = new SimpleSoundInstance(TextureMixer.id("preview/" + PackLookup.token(pack) + "/"
                + soundFile.getNamespace() + "/" + path), SoundSource.MASTER, 1.0F, 1.0F);
        Minecraft.getInstance().getSoundManager().play(current);
    }

    /** Stops the playing sound, if any. */
    public static void stop() {
        if (current != null) {
            Minecraft.getInstance().getSoundManager().stop(current);
            current = null;
        }
    }

    /** Forgets the sound once it has finished. */
    public static void tick() {
        if (current != null && !Minecraft.getInstance().getSoundManager().isActive(current)) {
            current = null;
        }
    }

    /** Whether a preview sound is playing. */
    public static boolean playing() {
        return current != null;
    }
}
