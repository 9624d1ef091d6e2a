// NeoForge stand-in.
package net.neoforged.fml;

import java.util.Optional;

public class ModContainer {
    private final java.util.Map<Class<?>, Object> extensionPoints = new java.util.HashMap<>();

    public ModContainer(String modId) { ModList.get().mods.put(modId, () -> modId); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensionPoints.put(point, extension); }
    public <T> Optional<T> getExtensionPoint(Class<T> point) { return Optional.ofNullable(point.cast(extensionPoints.get(point))); }
}
