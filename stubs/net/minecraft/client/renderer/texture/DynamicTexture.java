// Stand-in for Minecraft's DynamicTexture (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.function.Supplier;

public class DynamicTexture extends AbstractTexture {
    private final NativeImage pixels;

    public DynamicTexture(Supplier<String> label, NativeImage image) { this.pixels = image; }
    public NativeImage getPixels() { return pixels; }
}
