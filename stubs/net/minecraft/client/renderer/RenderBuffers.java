// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource bufferSource() { return buffers; }
}
