/*
 * Mixin invoker that calls LivingEntityRenderer's protected scale method, so outside code can
 * apply a renderer's own model scaling to a pose stack for a given render state.
 */
package com.mg37.texturemixer.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Renderer's model scaling. */
@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererAccessor {
    @Invoker("scale")
    void texturemixer$scale(LivingEntityRenderState state, PoseStack poseStack);
}
