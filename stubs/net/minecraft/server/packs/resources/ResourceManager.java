// Stand-in for Minecraft's ResourceManager (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

/** The packs, lowest priority first (a class here; the game's is an interface). */
public record ResourceManager(List<PackResources> packs) {
    public Stream<PackResources> listPacks() { return packs.stream(); }

    /** The file from the top-most pack that has it. */
    public Optional<Resource> getResource(Identifier id) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            IoSupplier<InputStream> stream = packs.get(i).getResource(PackType.CLIENT_RESOURCES, id);
            if (stream != null) {
                return Optional.of(new Resource(packs.get(i), stream));
            }
        }
        return Optional.empty();
    }
}
