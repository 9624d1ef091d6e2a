// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType t);

    /** Counts the vertices drawn per render type. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> drawn = new LinkedHashMap<>();

        public VertexConsumer getBuffer(RenderType t) {
            drawn.putIfAbsent(t, 0);
            return (p, x, y, z) -> {
                drawn.merge(t, 1, Integer::sum);
                return getBuffer(t);
            };
        }

        public void endBatch() { }
        public Map<RenderType, Integer> drawn() { return drawn; }
    }
}
