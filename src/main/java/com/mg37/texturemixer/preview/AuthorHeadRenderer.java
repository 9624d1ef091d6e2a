/*
 * Draws a skin's head as a textured cube in a GUI picture-in-picture slot. It builds six face
 * quads over a full 16-unit box, with per-face uvs from UVS, and hands them with the state's
 * angles, box and scissor to an inner ModelPreviewRenderer that draws into the same buffer source.
 * The cube's culling is on and roll is zero.
 */
package com.mg37.texturemixer.preview;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.stream.IntStream;

import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.MultiBufferSource;

/** Author head: a cube of the skin's head faces. */
public class AuthorHeadRenderer extends PictureInPictureRenderer<AuthorHeadRenderState> {
    // Head face uvs (16ths), in FACES order.
    private static final float[][] UVS = {{4, 0, 6, 2}, {2, 0, 4, 2}, {2, 2, 4, 4}, {6, 2, 8, 4}, {0, 2, 2, 4}, {4, 2, 6, 4}};
    /**
     * The full 0 to 16 box, which RenderQuad.face maps to a unit cube centred on the origin.
     */
    private static final float[] FROM = {0, 0, 0}, TO = {16, 16, 16};
    private final ModelPreviewRenderer model;

    /** Draws into bufferSource. */
    public AuthorHeadRenderer(final MultiBufferSource.BufferSource bufferSource) {
        super(bufferSource);
        // Shares this renderer's buffer source, so its quads land in the same output.
        model = new ModelPreviewRenderer(bufferSource);
    }

    public Class<AuthorHeadRenderState> getRenderStateClass() { return AuthorHeadRenderState.class; }

    protected String getTextureLabel() { return "texturemixer author head"; }

    /**
     * Half the height puts the cube's centre in the middle of the slot.
     */
    protected float getTranslateY(final int height, final int guiScale) { return height / 2F; }

    @Override
    protected void renderToTexture(final AuthorHeadRenderState state, final PoseStack poseStack) {
        // Model renderer turns first: Y(180) X(-p) Y(180 + y) = X(p) Y(y).
        model.renderToTexture(new ModelPreviewRenderState(IntStream.range(0, 6)
                .mapToObj(face -> ModelPreviewRenderState.RenderQuad.face(face, state.skin(), true, FROM, TO, UVS[face])).toList(),
                -state.pitch(), 180 + state.yaw(), 0,
                state.x0(), state.y0(), state.x1(), state.y1(), state.scale(), state.scissorArea()), poseStack);
    }
}
