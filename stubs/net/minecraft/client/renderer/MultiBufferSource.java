// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.Map;

public interface MultiBufferSource {
    /** Counts the vertices drawn per render type. */
    class BufferSource {
        private final Map<RenderType, Integer> drawn = new java.util.LinkedHashMap<>();

        public com.mojang.blaze3d.vertex.VertexConsumer getBuffer(RenderType renderType) {
            return (pose, x, y, z) -> {
                drawn.merge(renderType, 1, Integer::sum);
                return getBuffer(renderType);
            };
        }

        public void endBatch() { }
        public Map<RenderType, Integer> drawn() { return drawn; }
    }
}
