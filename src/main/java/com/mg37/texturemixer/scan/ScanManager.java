/*
 * Scans every loaded pack except PreviewPack on a background thread after each resource reload,
 * then stores the result on the client thread. Only the latest scan's result counts: started
 * numbers each scan, and a scan whose number is no longer current is dropped. After the first
 * successful result, saved picks are applied to PreviewPack and resources reload once more;
 * version counts successful results, so later scans skip this.
 */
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

/** Scans packs off-thread after each reload. */
public final class ScanManager {
    private static ScanSnapshot result;
    /**
     * started counts launched scans, finished the last one to report, and version the successful
     * results.
     */
    private static int version, started, finished;

    /** Scans all packs but the mod's. */
    public static void onResourcesReloaded(ResourceManager manager) {
        PackLookup.clear();
        // PreviewPack is left out so the files it serves are not scanned as another pack.
        var packs = manager.listPacks().filter(pack -> !(pack instanceof PreviewPack)).toList();
        int scan = ++started;
        // The outcome is handed to the client thread, so the static fields change only there.
        CompletableFuture.supplyAsync(() -> ConflictScanner.scan(packs), Util.backgroundExecutor()).whenComplete((found, error) -> Minecraft.getInstance().execute(() -> {
            // A newer scan has started: this result is dropped and finished is left alone, so
            // isScanning stays true until the newest reports.
            if (scan != started) return;
            finished = scan;
            if (error != null) {
                TextureMixer.LOGGER.error("Could not scan the resource packs", error);
                return;
            }
            result = new ScanSnapshot(found);
            var saved = TextureMixerConfig.get();
            // First scan: apply saved picks
            if (++version > 1 || saved.isEmpty()) return;
            PreviewPack.apply(result, saved.conflicts, saved.gui, saved.babies, saved.names);
            Minecraft.getInstance().reloadResourcePacks();
        }));
    }

    /** A scan is running. */
    public static boolean isScanning() { return finished != started; }

    /** Latest result, or null. */
    public static @Nullable ScanSnapshot result() { return result; }

    /** Bumps with each new result. */
    public static int resultVersion() { return version; }

    /** A scan result. */
    public record ScanSnapshot(ConflictScanner.Conflicts conflicts) { }
}
