// Stand-in for Minecraft, not its code.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements Iterable<T> {
    final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();

    public Registry(String name) { key = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)); }

    public Registry<T> register(String path, T value) {
        Identifier id = Identifier.withDefaultNamespace(path);
        byId.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
        return this;
    }

    public Identifier getKey(T value) { return getResourceKey(value).map(k -> k.identifier()).orElse(null); }
    public Optional<ResourceKey<T>> getResourceKey(T value) { return listElements().filter(h -> h.value() == value).findFirst().map(h -> h.key()); }
    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    public Optional<T> getOptional(Identifier id) { return get(id).map(h -> h.value()); }
    public Set<Identifier> keySet() { return byId.keySet(); }
    public Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }
    public Iterator<T> iterator() { return listElements().map(h -> h.value()).iterator(); }
}
