/*
 * Builds, once and in the background, a ClientLevel from the vanilla registries so preview
 * entities have a level without a loaded world. prepare starts the job, get returns the level only
 * once it is ready, and isLoading reports the job in progress.
 */
package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.TextureMixer;

import java.util.concurrent.CompletableFuture;

import net.minecraft.Util;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Level for preview entities without a world. */
public final class PreviewLevel {
    /**
     * Null until prepare is first called; after that it stays set, even when building failed.
     */
    private static @Nullable CompletableFuture<ClientLevel> level;

    /** Starts building, once. */
    public static void prepare() {
        // On failure the error is logged and the future completes with null, so get returns null,
        // isLoading is false and prepare does not retry.
        if (level == null) level = CompletableFuture.supplyAsync(() -> new ClientLevel(VanillaRegistries.createLookup()), Util.backgroundExecutor())
                .exceptionally(error -> { TextureMixer.LOGGER.error("Could not build the preview level", error); return null; });
    }

    /** Built level, or null. */
    public static @Nullable Level get() { return level == null ? null : level.getNow(null); }

    /** Still building. */
    public static boolean isLoading() { return level != null && !level.isDone(); }
}
