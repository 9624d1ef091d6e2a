// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.IoSupplier;

/** Files are {@code assets/<namespace>/<path>}; missing ones are null. */
public interface PackResources extends AutoCloseable {
    String packId();
    IoSupplier<InputStream> getResource(PackType type, Identifier id);
    void listResources(PackType type, String namespace, String path, ResourceOutput output);
    Set<String> getNamespaces(PackType type);
    IoSupplier<InputStream> getRootResource(String... path);
    default void close() { }

    interface ResourceOutput extends BiConsumer<Identifier, IoSupplier<InputStream>> { }
}
