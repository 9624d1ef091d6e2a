/*
 * A working copy of the mod's settings that the screen edits and compares against the saved
 * settings from get(). The constructor copies the saved settings into it, and prune aligns picks
 * and name rules with a fresh scan. Change counts compare the three pick maps and the name rule
 * lists with saved. apply writes back, saves, rebuilds the preview pack and reloads resources.
 */
package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.ConflictScanner.Conflicts;
import com.mg37.texturemixer.pack.PreviewPack;
import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;

/** Picks being edited. */
public final class PendingChanges extends TextureMixerConfig {
    /** From the saved settings. */
    public PendingChanges() { get().copyTo(this); }

    /** Re-keys moved picks; drops unprovided ones. */
    public void prune(ScanManager.ScanSnapshot snapshot) {
        var found = snapshot.conflicts();
        for (var picks : picks()) {
            // Renaming comes before the removal, so moved picks survive under their new keys.
            found.renameMovedPicks(picks);
            picks.entrySet().removeIf(pick -> !provides(found, pick.getKey(), pick.getValue()));
        }
        // A rule is dropped when its object vanished or its pack no longer provides it.
        names.removeIf(rule -> !provides(found, rule.object, rule.pack));
    }

    private static boolean provides(Conflicts found, String key, String pack) { return found.get(key) != null && found.get(key).sources().contains(pack); }

    /** Anything differs from saved. */
    public boolean hasChanges() { return countChanges() > 0; }

    /** Object's picks differ from saved. */
    public boolean modified(String key) { return changes(key) > 0; }

    /**
     * Counts 0 to 3 per key, one for each pick map whose value differs from saved.
     */
    private int changes(String key) { return (int) IntStream.range(0, 3).filter(i -> !Objects.equals(picks().get(i).get(key), get().picks().get(i).get(key))).count(); }

    /** Number of changed picks and rules. */
    public int countChanges() {
        // Takes keys from both sides, and distinct ensures each is counted once.
        return Stream.concat(picks().stream(), get().picks().stream()).flatMap(picks -> picks.keySet().stream()).distinct().mapToInt(this::changes).sum()
                + (int) Math.max(missing(names, get().names), missing(get().names, names));
    }

    /**
     * Rules missing from the other list; the max in countChanges makes a rule present only here
     * plus one only in saved count as 1, not 2.
     */
    private static long missing(List<NameRule> rules, List<NameRule> from) { return rules.stream().filter(rule -> !from.contains(rule)).count(); }

    /** Clears all picks and rules. */
    public void resetAll() {
        picks().forEach(Map::clear);
        names.clear();
    }

    /** Saves, refills the mod's pack, reloads resources. */
    public void apply() {
        // Copying first means the save writes the edited values.
        copyTo(get());
        get().save();
        // The pack is rebuilt only if a scan result exists, while the reload runs either way.
        if (ScanManager.result() != null) PreviewPack.apply(ScanManager.result(), conflicts, gui, babies, names);
        Minecraft.getInstance().reloadResourcePacks();
    }
}
