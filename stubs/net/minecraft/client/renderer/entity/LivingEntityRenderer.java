// Stand-in for Minecraft's LivingEntityRenderer (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity;

import com.mg37.texturemixer.mixin.LivingEntityRendererAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

/** Implements LivingEntityRendererAccessor as the Mixin transformer would. */
public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements LivingEntityRendererAccessor {
    protected M model;

    protected LivingEntityRenderer(M model) { this.model = model; }
    public M getModel() { return model; }
    public abstract Identifier getTextureLocation(S state);

    /** Stand-in: babies at half size. */
    protected void scale(S state, PoseStack poseStack) {
        if (state.isBaby) {
            poseStack.scale(0.5F, 0.5F, 0.5F);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void texturemixer$scale(LivingEntityRenderState state, PoseStack poseStack) { scale((S) state, poseStack); }

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isBaby = entity.isBaby();
        state.bodyRot = entity.yBodyRotO + (entity.yBodyRot - entity.yBodyRotO) * partialTick;
        state.yRot = entity.yHeadRotO + (entity.yHeadRot - entity.yHeadRotO) * partialTick - state.bodyRot;
        state.xRot = entity.getXRot();
    }

    /** Submits the model root with the state's texture (entityCutoutNoCull). */
    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeStorage nodes, CameraRenderState camera) {
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.bodyRot));
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        scale(state, poseStack);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        nodes.submitModelPart(model.root(), poseStack, RenderType.entityCutoutNoCull(getTextureLocation(state)),
                LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
