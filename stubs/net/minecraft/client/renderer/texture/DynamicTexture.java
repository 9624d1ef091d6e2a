// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.texture;

public class DynamicTexture extends AbstractTexture {
    public DynamicTexture(java.util.function.Supplier<String> label, com.mojang.blaze3d.platform.NativeImage image) { }
}
