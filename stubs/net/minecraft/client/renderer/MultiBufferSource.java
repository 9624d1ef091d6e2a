// Stand-in for Minecraft's MultiBufferSource (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** Counts vertices per render type instead of drawing: pending until endBatch, then in drawn(). */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> pending = new LinkedHashMap<>();
        private final Map<RenderType, Integer> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            pending.putIfAbsent(type, 0);
            return new VertexConsumer() {
                public VertexConsumer addVertex(float x, float y, float z) { pending.merge(type, 1, Integer::sum); return this; }
                public VertexConsumer setColor(int argb) { return this; }
                public VertexConsumer setUv(float u, float v) { return this; }
                public VertexConsumer setOverlay(int overlay) { return this; }
                public VertexConsumer setLight(int light) { return this; }
                public VertexConsumer setNormal(float x, float y, float z) { return this; }
            };
        }

        public void endBatch() {
            pending.forEach((type, count) -> drawn.merge(type, count, Integer::sum));
            pending.clear();
        }

        /** Stand-in: vertices drawn per render type, kept until the host clears this map. */
        public Map<RenderType, Integer> drawn() { return drawn; }
    }
}
