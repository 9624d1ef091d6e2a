// Minecraft stand-in.
package net.minecraft.server.packs.resources;

public interface IoSupplier<T> {
    T get() throws java.io.IOException;
}
