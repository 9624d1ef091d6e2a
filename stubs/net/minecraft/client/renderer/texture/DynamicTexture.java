// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

public class DynamicTexture extends AbstractTexture {
    /**
     * The image is ignored and only the label is kept, while Minecraft's constructor uploads the
     * image to a GPU texture.
     */
    public DynamicTexture(java.util.function.Supplier<String> label, com.mojang.blaze3d.platform.NativeImage image) { this.label = label.get(); }
}
