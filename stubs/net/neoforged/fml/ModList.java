// NeoForge stand-in.
package net.neoforged.fml;

import java.util.List;

import net.neoforged.neoforgespi.language.IModInfo;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    final java.util.Map<String, IModInfo> mods = new java.util.TreeMap<>();

    public static ModList get() { return INSTANCE; }
    public List<IModInfo> getMods() { return List.copyOf(mods.values()); }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
}
