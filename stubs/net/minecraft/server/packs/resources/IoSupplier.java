// Stand-in for Minecraft's IoSupplier (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    T get() throws IOException;
}
