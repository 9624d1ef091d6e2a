// Stand-in for Minecraft's PackResources (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.IoSupplier;

import org.jetbrains.annotations.Nullable;

public interface PackResources extends AutoCloseable {
    String packId();

    /** The file {@code assets/<namespace>/<path>}, or null. */
    @Nullable IoSupplier<InputStream> getResource(PackType type, Identifier id);

    /** Every file under {@code assets/<namespace>/<path>/}, recursively. */
    void listResources(PackType type, String namespace, String path, ResourceOutput output);

    Set<String> getNamespaces(PackType type);

    @Nullable IoSupplier<InputStream> getRootResource(String... path);

    @Override default void close() { }

    interface ResourceOutput extends BiConsumer<Identifier, IoSupplier<InputStream>> { }
}
