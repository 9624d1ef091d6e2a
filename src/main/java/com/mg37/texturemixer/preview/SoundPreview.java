/*
 * Plays one pack's copy of a sound at a time through a texturemixer preview id, which
 * PreviewPack's SOUND pattern turns back into the file of the pack with that token. play stops the
 * last sound first, and tick drops a sound once the manager no longer reports it active.
 */
package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.gui.PackLookup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

import org.jetbrains.annotations.Nullable;

/** Plays pack sounds, one at a time. */
public final class SoundPreview {
    private static @Nullable SoundInstance current;

    /** Plays it, stopping the last one. */
    public static void play(String pack, Identifier soundFile) {
        stop();
        // For minecraft:sounds/mob/cow/say1.ogg and pack token t, the path is
        // preview/t/minecraft/mob/cow/say1, with the sounds/ prefix and .ogg suffix stripped.
        // Volume and pitch are 1 in the master category.
        current = new SimpleSoundInstance(TextureMixer.id("preview/" + PackLookup.token(pack) + "/" + soundFile.getNamespace() + "/"
                + soundFile.getPath().replaceAll("^sounds/|\\.ogg$", "")), SoundSource.MASTER, 1, 1);
        Minecraft.getInstance().getSoundManager().play(current);
    }

    /** Stops the sound, if any. */
    public static void stop() {
        if (current != null) Minecraft.getInstance().getSoundManager().stop(current);
        current = null;
    }

    /** Forgets a finished sound. */
    public static void tick() {
        // Forgetting a finished sound keeps stop from acting on it later.
        if (current != null && !Minecraft.getInstance().getSoundManager().isActive(current)) current = null;
    }
}
