// Stand-in for NeoForge's ModContainer (only the members Texture Mixer calls); not the game's code.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.neoforged.neoforgespi.language.IModInfo;

/** A loaded mod; making one adds it to the ModList. */
public class ModContainer {
    private final String modId;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
        ModList.get().mods.put(modId, this);
    }

    public String getModId() { return modId; }
    public IModInfo getModInfo() { return () -> modId; }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensionPoints.put(point, extension); }
    public <T> Optional<T> getExtensionPoint(Class<T> point) { return Optional.ofNullable(point.cast(extensionPoints.get(point))); }
}
