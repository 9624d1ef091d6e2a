// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs.resources;

public interface IoSupplier<T> {
    T get() throws java.io.IOException;
}
