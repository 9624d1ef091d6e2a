// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;

public class PlayerSkinRenderCache { }
