// Minecraft stand-in.
package net.minecraft.server.packs;

import java.io.InputStream;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.IoSupplier;

/** Files are {@code assets/<namespace>/<path>}; missing ones are null. */
public interface PackResources extends AutoCloseable {
    String packId();
    IoSupplier<InputStream> getResource(PackType type, Identifier id);
    void listResources(PackType type, String namespace, String path, ResourceOutput output);
    java.util.Set<String> getNamespaces(PackType type);
    IoSupplier<InputStream> getRootResource(String... path);
    default void close() { }

    interface ResourceOutput extends java.util.function.BiConsumer<Identifier, IoSupplier<InputStream>> { }
}
