// Stand-in for Minecraft's RenderBuffers (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    /** The game's buffer source: PiP renderers and the feature dispatcher draw into it. */
    public MultiBufferSource.BufferSource bufferSource() { return bufferSource; }
}
