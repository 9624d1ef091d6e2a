// Stand-in for Minecraft's RegistryAccess (only the members Texture Mixer calls); not the game's code.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** The registries of one level (an interface in the game). */
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public RegistryAccess(Registry<?>... registries) {
        for (Registry<?> registry : registries) {
            this.registries.put(registry.key(), registry);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> key) { return Optional.ofNullable((Registry<T>) registries.get(key)); }
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) { return lookup(key).orElseThrow(); }
}
