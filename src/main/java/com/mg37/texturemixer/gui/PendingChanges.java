package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.ConflictScanner;
import com.mg37.texturemixer.pack.PreviewPack;
import com.mg37.texturemixer.scan.ScanManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;

/** The picks being edited in the screen, started from the saved settings. */
public final class PendingChanges {
    /** Object key to pack id: the main picks. */
    public final Map<String, String> conflicts = new TreeMap<>();
    /** Object key to pack id: the inventory-icon picks. */
    public final Map<String, String> gui = new TreeMap<>();
    /** Object key to pack id: the baby-texture picks. */
    public final Map<String, String> babies = new TreeMap<>();
    /** The name rules. */
    public final List<TextureMixerConfig.NameRule> names = new ArrayList<>();

    /** Starts from the saved settings. */
    public PendingChanges() {
        TextureMixerConfig saved = TextureMixerConfig.get();
        conflicts.putAll(saved.conflicts);
        gui.putAll(saved.gui);
        babies.putAll(saved.babies);
        saved.names.forEach(rule -> names.add(rule.copy()));
    }

    /** Renames moved picks and drops those whose object is gone or whose pack no longer provides it. */
    public void prune(ScanManager.ScanSnapshot snapshot) {
        ConflictScanner.Conflicts found = snapshot.conflicts();
        for (Map<String, String> picks : List.of(conflicts, gui, babies)) {
            found.renameMovedPicks(picks);
            picks.entrySet().removeIf(pick -> !provides(found, pick.getKey(), pick.getValue()));
        }
        names.removeIf(rule -> !provides(found, rule.object, rule.pack));
    }

    private static boolean provides(ConflictScanner.Conflicts found, String key, String pack) {
        ConflictScanner.ConflictObject object = found.get(key);
        return object != null && object.sources().contains(pack);
    }

    /** Whether anything differs from the saved settings. */
    public boolean hasChanges() {
        return countChanges() > 0;
    }

    /** Whether there are no picks and no name rules. */
    public boolean isEmpty() {
        return conflicts.isEmpty() && gui.isEmpty() && babies.isEmpty() && names.isEmpty();
    }

    /** Whether the object's picks differ from the saved ones. */
    public boolean modified(String key) {
        TextureMixerConfig saved = TextureMixerConfig.get();
        return !Objects.equals(conflicts.get(key), saved.conflicts.get(key)) || !Objects.equals(gui.get(key), saved.gui.get(key))
                || !Objects.equals(babies.get(key), saved.babies.get(key));
    }

    /** The number of picks and name rules that differ from the saved settings. */
    public int countChanges() {
        TextureMixerConfig saved = TextureMixerConfig.get();
        long added = names.stream().filter(rule -> !saved.names.contains(rule)).count();
        long removed = saved.names.stream().filter(rule -> !names.contains(rule)).count();
        return differences(conflicts, saved.conflicts) + differences(gui, saved.gui) + differences(babies, saved.babies)
                + (int) Math.max(added, removed);
    }

    private static int differences(Map<String, String> a, Map<String, String> b) {
        Set<String> keys = new HashSet<>(a.keySet());
        keys.addAll(b.keySet());
        return (int) keys.stream().filter(key -> !Objects.equals(a.get(key), b.get(key))).count();
    }

    /** Removes every pick and name rule. */
    public void resetAll() {
        conflicts.clear();
        gui.clear();
        babies.clear();
        names.clear();
    }

    /** Saves the picks, refills the mod's pack and reloads the game's resources. */
    public void apply() {
        TextureMixerConfig saved = TextureMixerConfig.get();
        saved.conflicts = new TreeMap<>(conflicts);
        saved.gui = new TreeMap<>(gui);
        saved.babies = new TreeMap<>(babies);
        saved.names = new ArrayList<>(names.stream().map(TextureMixerConfig.NameRule::copy).toList());
        saved.save();
        ScanManager.ScanSnapshot snapshot = ScanManager.result();
        if (snapshot != null) {
            PreviewPack.apply(snapshot, conflicts, gui, babies, names);
        }
        Minecraft.getInstance().reloadResourcePacks();
    }
}
