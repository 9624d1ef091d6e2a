package com.mg37.texturemixer.scan;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.ConflictScanner;
import com.mg37.texturemixer.gui.PackLookup;
import com.mg37.texturemixer.pack.PreviewPack;

import java.util.concurrent.CompletableFuture;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.ResourceManager;

import org.jetbrains.annotations.Nullable;

/** Scans the packs off the game thread after each resource reload. */
public final class ScanManager {
    private static ScanSnapshot result;
    private static int version, started, finished;

    /** Starts a scan of the packs but the mod's own. */
    public static void onResourcesReloaded(ResourceManager manager) {
        PackLookup.clear();
        var packs = manager.listPacks().filter(p -> !p.packId().equals(TextureMixer.MOD_ID)).toList();
        int scan = ++started;
        var mc = Minecraft.getInstance();
        CompletableFuture.supplyAsync(() -> ConflictScanner.scan(packs), Util.backgroundExecutor()).whenComplete((found, error) -> mc.execute(() -> {
            if (scan != started) return;
            finished = scan;
            if (error != null) {
                TextureMixer.LOGGER.error("Could not scan the resource packs", error);
                return;
            }
            result = new ScanSnapshot(found);
            var saved = TextureMixerConfig.get();
            // Saved picks take effect once the first scan knows the files
            if (++version > 1 || saved.isEmpty()) return;
            PreviewPack.apply(result, saved.conflicts, saved.gui, saved.babies, saved.names);
            mc.reloadResourcePacks();
        }));
    }

    /** Whether a scan is running. */
    public static boolean isScanning() { return finished != started; }

    /** The latest result; null before the first. */
    public static @Nullable ScanSnapshot result() { return result; }

    /** Bumps with each new result. */
    public static int resultVersion() { return version; }

    /** One scan result. */
    public record ScanSnapshot(ConflictScanner.Conflicts conflicts) { }
}
