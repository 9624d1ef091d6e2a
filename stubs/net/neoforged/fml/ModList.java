// Stand-in for NeoForge's ModList (only the members Texture Mixer calls); not the game's code.
package net.neoforged.fml;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentSkipListMap;

import net.neoforged.neoforgespi.language.IModInfo;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    final Map<String, ModContainer> mods = new ConcurrentSkipListMap<>();

    public static ModList get() { return INSTANCE; }
    public List<IModInfo> getMods() { return mods.values().stream().map(ModContainer::getModInfo).toList(); }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
}
