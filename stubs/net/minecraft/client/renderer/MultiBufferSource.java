// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.Map;

public interface MultiBufferSource {
    /** Counts the vertices drawn per render type, naming a texture swapped in at its id. */
    class BufferSource {
        private final Map<String, Integer> drawn = new java.util.LinkedHashMap<>();

        public com.mojang.blaze3d.vertex.VertexConsumer getBuffer(RenderType renderType) {
            String bound = net.minecraft.client.Minecraft.getInstance().getTextureManager().getTexture(renderType.texture()).label;
            return (pose, x, y, z) -> {
                drawn.merge(renderType + (bound == null || bound.equals("" + renderType.texture()) ? "" : " = " + bound), 1, Integer::sum);
                return getBuffer(renderType);
            };
        }

        public void endBatch() { }
        public Map<String, Integer> drawn() { return drawn; }
    }
}
