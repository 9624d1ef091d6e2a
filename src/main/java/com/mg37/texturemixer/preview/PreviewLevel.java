package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.TextureMixer;

import java.util.concurrent.CompletableFuture;

import net.minecraft.Util;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A client level, built off-thread, for preview entities without a world. */
public final class PreviewLevel {
    @Nullable
    private static CompletableFuture<ClientLevel> level;

    /** Starts building the level once. */
    public static void prepare() {
        if (level == null) {
            level = CompletableFuture.supplyAsync(() -> new ClientLevel(VanillaRegistries.createLookup()), Util.backgroundExecutor())
                    .exceptionally(e -> { TextureMixer.LOGGER.error("Could not build the preview level", e); return null; });
        }
    }

    /** The built level, or null. */
    @Nullable
    public static Level get() { return level == null ? null : level.getNow(null); }

    /** Whether the level is being built. */
    public static boolean isLoading() { return level != null && !level.isDone(); }
}
