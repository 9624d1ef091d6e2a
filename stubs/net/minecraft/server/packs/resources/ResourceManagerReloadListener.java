// Stand-in for Minecraft's ResourceManagerReloadListener (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void onResourceManagerReload(ResourceManager manager);
}
