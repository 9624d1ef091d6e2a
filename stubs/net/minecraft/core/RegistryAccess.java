// Minecraft stand-in.
package net.minecraft.core;

public record RegistryAccess(Registry<?>... registries) {
    public <T> java.util.Optional<Registry<T>> lookup(net.minecraft.resources.ResourceKey<? extends Registry<T>> key) {
        return java.util.stream.Stream.of(registries).filter(registry -> registry.key.equals(key)).findFirst().map(registry -> (Registry<T>) registry);
    }
}
