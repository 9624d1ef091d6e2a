// Stand-in for Minecraft's PreparableReloadListener (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener { }
