package com.mg37.texturemixer.preview;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;

/** Draws the author's head: an 8x8x8 skull cube with the head faces of a 64x64 player skin. */
public class AuthorHeadRenderer extends PictureInPictureRenderer<AuthorHeadRenderState> {
    // Skin pixels (u0, v0, u1, v1) of the head faces, in RenderQuad.FACES order.
    private static final int[][] UVS = {{16, 0, 24, 8}, {8, 0, 16, 8}, {8, 8, 16, 16}, {24, 8, 32, 16},
        {0, 8, 8, 16}, {16, 8, 24, 16}};
    private static final float[] FROM = {-0.5F, -0.5F, -0.5F};
    private static final float[] TO = {0.5F, 0.5F, 0.5F};

    public AuthorHeadRenderer(final MultiBufferSource.BufferSource bufferSource) {
        super(bufferSource);
    }

    @Override
    public Class<AuthorHeadRenderState> getRenderStateClass() {
        return AuthorHeadRenderState.class;
    }

    @Override
    protected String getTextureLabel() {
        return "texturemixer author head";
    }

    @Override
    protected float getTranslateY(final int height, final int guiScale) {
        return height / 2.0F;
    }

    @Override
    protected void renderToTexture(final AuthorHeadRenderState state, final PoseStack poseStack) {
        Minecraft.getInstance().gameRenderer.getLighting().setupFor(Lighting.Entry.ENTITY_IN_UI);
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));
        poseStack.mulPose(Axis.XP.rotationDegrees(state.pitch()));
        poseStack.mulPose(Axis.YP.rotationDegrees(state.yaw()));
        final PoseStack.Pose pose = poseStack.last();
        final VertexConsumer buffer = this.bufferSource.getBuffer(QuadLayers.of(state.skin(), false, true));
        for (int face = 0; face < UVS.length; face++) {
            final int[] px = UVS[face];
            final ModelPreviewRenderState.RenderQuad quad = ModelPreviewRenderState.RenderQuad.face(face,
                    state.skin(), false, true, FROM, TO,
                    new float[] {px[0] / 64.0F, px[1] / 64.0F, px[2] / 64.0F, px[3] / 64.0F});
            for (int vertex = 0; vertex < 4; vertex++) {
                buffer.addVertex(pose, quad.positions()[vertex * 3], quad.positions()[vertex * 3 + 1],
                                quad.positions()[vertex * 3 + 2])
                        .setColor(quad.color())
                        .setUv(quad.uvs()[vertex * 2], quad.uvs()[vertex * 2 + 1])
                        .setOverlay(OverlayTexture.NO_OVERLAY)
                        .setLight(0xF000F0)
                        .setNormal(pose, quad.normal().x, quad.normal().y, quad.normal().z);
            }
        }
        this.bufferSource.endBatch();
    }
}
