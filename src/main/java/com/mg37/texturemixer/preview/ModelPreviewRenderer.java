/*
 * Draws prebuilt quads into a GUI texture under a fixed view rotation. renderToTexture sets UI
 * lighting, turns the pose half a turn about Z and about Y, and applies pitch, yaw and roll. It
 * then runs two passes over the quads, opaque first and translucent second, sending each quad to a
 * buffer chosen by its texture, translucency and cull flag. The batch is ended after each pass, so
 * the opaque quads are drawn before any translucent ones.
 */
package com.mg37.texturemixer.preview;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;

/**
 * Draws block-model preview quads into a GUI texture, non-translucent quads in a first pass and
 * translucent quads in a second.
 */
public class ModelPreviewRenderer extends PictureInPictureRenderer<ModelPreviewRenderState> {
    public ModelPreviewRenderer(final MultiBufferSource.BufferSource bufferSource) {
        super(bufferSource);
    }

    public ModelPreviewRenderer copy() {
        return new ModelPreviewRenderer(this.bufferSource);
    }

    public Class<ModelPreviewRenderState> getRenderStateClass() {
        return ModelPreviewRenderState.class;
    }

    protected String getTextureLabel() {
        return "texturemixer model preview";
    }

    protected float getTranslateY(final int height, final int guiScale) {
        // Center the model vertically in the preview.
        return height / 2.0F;
    }

    @Override
    protected void renderToTexture(final ModelPreviewRenderState state, final PoseStack poseStack) {
        Minecraft.getInstance().gameRenderer.getLighting().setupFor(Lighting.Entry.ENTITY_IN_UI);
        // Flip into GUI orientation, then apply the view angles.
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        // mulPose post-multiplies, so vertices receive roll first, then yaw, then pitch, then the
        // two flips.
        poseStack.mulPose(Axis.XP.rotationDegrees(state.pitch()));
        poseStack.mulPose(Axis.YP.rotationDegrees(state.yaw()));
        poseStack.mulPose(Axis.ZP.rotationDegrees(state.roll()));
        // Taken once, because the pose does not change while the quads are emitted.
        final PoseStack.Pose pose = poseStack.last();
        for (final boolean translucent : new boolean[] { false, true }) {
            for (final ModelPreviewRenderState.RenderQuad quad : state.quads()) {
                if (quad.translucent() != translucent) {
                    continue;
                }
                final VertexConsumer buffer = this.bufferSource.getBuffer(
                        QuadLayers.of(quad.texture(), translucent, quad.cull()));
                // positions holds three floats per vertex and uvs two, so vertex 2 reads positions
                // 6 to 8 and uvs 4 and 5.
                for (int vertex = 0; vertex < 4; vertex++) {
                    // 0xF000F0 packs the top block-light and sky-light levels, so the preview is
                    // lit the same regardless of world light.
                    buffer.addVertex(pose, quad.positions()[vertex * 3], quad.positions()[vertex * 3 + 1],
                            quad.positions()[vertex * 3 + 2])
                            .setColor(quad.color())
                            .setUv(quad.uvs()[vertex * 2], quad.uvs()[vertex * 2 + 1])
                            .setOverlay(OverlayTexture.NO_OVERLAY)
                            .setLight(0xF000F0)
                            .setNormal(pose, quad.normal().x, quad.normal().y, quad.normal().z);
                }
            }
            // Flush before the translucent pass and again after it.
            this.bufferSource.endBatch();
        }
    }
}
