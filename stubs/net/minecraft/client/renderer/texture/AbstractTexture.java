// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture { }
