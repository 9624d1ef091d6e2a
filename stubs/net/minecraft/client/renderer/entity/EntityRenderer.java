// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity, S extends net.minecraft.client.renderer.entity.state.EntityRenderState> {
    public abstract S createRenderState();
    public abstract S createRenderState(T entity, float partialTick);
    abstract void submit(S state, com.mojang.blaze3d.vertex.PoseStack poseStack, net.minecraft.client.renderer.SubmitNodeStorage storage);
}
