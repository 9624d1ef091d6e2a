// Stand-in for Minecraft's PlayerSkinRenderCache (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer;

public class PlayerSkinRenderCache { }
