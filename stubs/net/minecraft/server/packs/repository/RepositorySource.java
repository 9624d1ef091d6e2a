// Stand-in for Minecraft's RepositorySource (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

@FunctionalInterface
public interface RepositorySource {
    void loadPacks(Consumer<Pack> onLoad);
}
