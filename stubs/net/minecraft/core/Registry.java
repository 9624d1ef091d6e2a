// Stand-in for Minecraft's Registry (only the members Texture Mixer calls); not the game's code.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.Nullable;

/** Values by id in registration order (an interface in the game). */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /** Stand-in registration as {@code minecraft:<path>}. */
    public void register(String path, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, Identifier.withDefaultNamespace(path)), value);
        byId.put(holder.key().identifier(), holder);
        byValue.put(value, holder);
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public @Nullable Identifier getKey(T value) { return getResourceKey(value).map(ResourceKey::identifier).orElse(null); }
    public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    public Optional<Holder.Reference<T>> get(@Nullable Identifier id) { return Optional.ofNullable(byId.get(id)); }
    public Optional<T> getOptional(@Nullable Identifier id) { return get(id).map(Holder.Reference::value); }
    public Set<Identifier> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }
    @Override public Iterator<T> iterator() { return listElements().map(Holder.Reference::value).iterator(); }
}
