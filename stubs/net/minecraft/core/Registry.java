// Minecraft stand-in.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    final ResourceKey<? extends Registry<T>> key;
    private final java.util.Map<Identifier, Holder.Reference<T>> byId = new java.util.LinkedHashMap<>();

    public Registry(String name) { key = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)); }

    public Registry<T> register(String path, T value) {
        Identifier id = Identifier.withDefaultNamespace(path);
        // A repeated path replaces the entry here, while Minecraft's registry throws on a
        // duplicate key.
        byId.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
        return this;
    }

    public Identifier getKey(T value) { return getResourceKey(value).map(ResourceKey::identifier).orElse(null); }
    public Optional<ResourceKey<T>> getResourceKey(T value) { return listElements().filter(holder -> holder.value() == value).findFirst().map(Holder.Reference::key); }
    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    public Optional<T> getOptional(Identifier id) { return get(id).map(Holder::value); }
    public java.util.Set<Identifier> keySet() { return byId.keySet(); }
    public java.util.stream.Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }
}
