package com.mg37.texturemixer.scan;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.ConflictScanner;
import com.mg37.texturemixer.gui.PackLookup;
import com.mg37.texturemixer.pack.PreviewPack;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.ResourceManager;

import org.jetbrains.annotations.Nullable;

/** Scans the enabled packs after each resource reload, off the game thread, and keeps the latest result. */
public final class ScanManager {
    private static @Nullable ScanSnapshot result;
    private static int version;
    private static int started;
    private static boolean scanning;
    private static boolean restored;

    private ScanManager() {
    }

    /** Starts a scan of the manager's packs (the mod's own pack excluded). */
    public static void onResourcesReloaded(ResourceManager manager) {
        PackLookup.clear();
        List<PackResources> packs = manager.listPacks().filter(p -> !p.packId().equals(TextureMixer.MOD_ID)).toList();
        int scan = ++started;
        scanning = true;
        CompletableFuture.supplyAsync(() -> ConflictScanner.scan(packs), Util.backgroundExecutor())
                .whenComplete((conflicts, error) -> Minecraft.getInstance().execute(() -> publish(scan, conflicts, error)));
    }

    private static void publish(int scan, @Nullable ConflictScanner.Conflicts conflicts, @Nullable Throwable error) {
        if (scan != started) {
            return;
        }
        scanning = false;
        if (error != null) {
            TextureMixer.LOGGER.error("Could not scan the resource packs", error);
            return;
        }
        result = new ScanSnapshot(conflicts);
        version++;
        TextureMixerConfig config = TextureMixerConfig.get();
        if (!restored && !(config.conflicts.isEmpty() && config.gui.isEmpty() && config.babies.isEmpty() && config.names.isEmpty())) {
            // The saved picks take effect once the first scan knows the packs' files
            PreviewPack.apply(result, config.conflicts, config.gui, config.babies, config.names);
            Minecraft.getInstance().reloadResourcePacks();
        }
        restored = true;
    }

    /** Whether a scan is running. */
    public static boolean isScanning() {
        return scanning;
    }

    /** The latest result, or null before the first scan ends. */
    public static @Nullable ScanSnapshot result() {
        return result;
    }

    /** Bumps with each new result. */
    public static int resultVersion() {
        return version;
    }

    /** One scan result. */
    public record ScanSnapshot(ConflictScanner.Conflicts conflicts) {
    }
}
