package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.ConflictScanner.Conflicts;
import com.mg37.texturemixer.pack.PreviewPack;
import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;

/** The picks being edited, started from the saved ones. */
public final class PendingChanges extends TextureMixerConfig {
    /** Starts from the saved settings. */
    public PendingChanges() { get().copyTo(this); }

    /** Renames moved picks; drops those no longer provided. */
    public void prune(ScanManager.ScanSnapshot snapshot) {
        var found = snapshot.conflicts();
        for (var picks : picks()) {
            found.renameMovedPicks(picks);
            picks.entrySet().removeIf(p -> !provides(found, p.getKey(), p.getValue()));
        }
        names.removeIf(r -> !provides(found, r.object, r.pack));
    }

    private static boolean provides(Conflicts c, String key, String pack) { return c.get(key) != null && c.get(key).sources().contains(pack); }

    /** Whether anything differs from the saved settings. */
    public boolean hasChanges() { return countChanges() > 0; }

    /** Whether the object's picks differ from the saved. */
    public boolean modified(String key) { return changes(key) > 0; }

    private int changes(String key) {
        int n = 0;
        for (int i = 0; i < 3; i++) n += Objects.equals(picks().get(i).get(key), get().picks().get(i).get(key)) ? 0 : 1;
        return n;
    }

    /** How many picks and rules differ from the saved. */
    public int countChanges() {
        return Stream.concat(picks().stream(), get().picks().stream()).flatMap(m -> m.keySet().stream()).distinct().mapToInt(this::changes).sum()
                + (int) Math.max(missing(names, get().names), missing(get().names, names));
    }

    private static long missing(List<NameRule> rules, List<NameRule> from) { return rules.stream().filter(r -> !from.contains(r)).count(); }

    /** Removes every pick and rule. */
    public void resetAll() {
        picks().forEach(Map::clear);
        names.clear();
    }

    /** Saves, refills the mod's pack, reloads resources. */
    public void apply() {
        copyTo(get());
        get().save();
        if (ScanManager.result() != null) PreviewPack.apply(ScanManager.result(), conflicts, gui, babies, names);
        Minecraft.getInstance().reloadResourcePacks();
    }
}
