// Stand-in for Minecraft's Resource (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.server.packs.PackResources;

public record Resource(PackResources source, IoSupplier<InputStream> stream) {
    public InputStream open() throws IOException { return stream.get(); }
    public String sourcePackId() { return source.packId(); }
}
