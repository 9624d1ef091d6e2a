// Stand-in for Minecraft's PictureInPictureRenderer (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.gui.render.pip;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState;
import net.minecraft.client.renderer.MultiBufferSource;

public abstract class PictureInPictureRenderer<T extends PictureInPictureRenderState> {
    protected final MultiBufferSource.BufferSource bufferSource;

    public PictureInPictureRenderer(MultiBufferSource.BufferSource bufferSource) { this.bufferSource = bufferSource; }
    public abstract Class<T> getRenderStateClass();
    protected abstract void renderToTexture(T state, PoseStack poseStack);
    protected abstract String getTextureLabel();
    protected float getTranslateY(int height, int guiScale) { return height; }

    /** Host entry: origin at the box's middle (x) and getTranslateY (y), scaled by guiScale * scale, then renderToTexture. */
    public void prepare(T state, int guiScale) {
        PoseStack pose = new PoseStack();
        pose.translate((state.x1() - state.x0()) * guiScale / 2.0F, getTranslateY((state.y1() - state.y0()) * guiScale, guiScale), 0.0F);
        float scale = guiScale * state.scale();
        pose.scale(scale, scale, -scale);
        renderToTexture(state, pose);
    }
}
