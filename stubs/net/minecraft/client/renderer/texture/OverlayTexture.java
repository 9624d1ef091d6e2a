// Stand-in for Minecraft's OverlayTexture (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 655360;
}
