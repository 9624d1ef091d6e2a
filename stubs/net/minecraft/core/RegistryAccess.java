// Stand-in for Minecraft, not its code.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public record RegistryAccess(Registry<?>... registries) {
    public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<T>> key) {
        return Stream.of(registries).filter(r -> r.key.equals(key)).findFirst().map(r -> (Registry<T>) r);
    }
}
