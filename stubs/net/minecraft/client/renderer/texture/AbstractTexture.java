// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
    /** Host: the label it was made with, if any. */
    public String label;
}
