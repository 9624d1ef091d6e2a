// Stand-in for Mojang, not its code.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(PoseStack.Pose p, float x, float y, float z);
    default VertexConsumer setColor(int c) { return this; }
    default VertexConsumer setUv(float u, float v) { return this; }
    default VertexConsumer setOverlay(int o) { return this; }
    default VertexConsumer setLight(int l) { return this; }
    default VertexConsumer setNormal(PoseStack.Pose p, float x, float y, float z) { return this; }
}
