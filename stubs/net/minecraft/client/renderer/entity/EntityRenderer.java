// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity, S extends net.minecraft.client.renderer.entity.state.EntityRenderState> {
    public abstract S createRenderState();
    public abstract S createRenderState(T entity, float partialTick);
    abstract void submit(S state, PoseStack poseStack, SubmitNodeStorage storage);

    public static class SubmitNodeStorage {
        public void clear() { }

        /**
         * Draws the part at once; Minecraft's storage queues submitted parts and draws them later.
         */
        public void submitModelPart(net.minecraft.client.model.geom.ModelPart part, PoseStack poseStack, net.minecraft.client.renderer.RenderType renderType) {
            part.render(poseStack, net.minecraft.client.Minecraft.getInstance().renderBuffers().bufferSource().getBuffer(renderType));
        }
    }
}
