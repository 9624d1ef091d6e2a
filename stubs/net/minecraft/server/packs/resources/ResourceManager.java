// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.packs.PackResources;

public record ResourceManager(List<PackResources> packs) {
    public Stream<PackResources> listPacks() { return packs.stream(); }
}
