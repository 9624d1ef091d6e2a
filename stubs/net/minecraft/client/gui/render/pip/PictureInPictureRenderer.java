// Minecraft stand-in.
package net.minecraft.client.gui.render.pip;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

public abstract class PictureInPictureRenderer<T extends net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState> {
    protected final MultiBufferSource.BufferSource bufferSource;

    public PictureInPictureRenderer(MultiBufferSource.BufferSource bufferSource) { this.bufferSource = bufferSource; }
    protected abstract void renderToTexture(T state, PoseStack pose);
    protected float getTranslateY(int height, int guiScale) { return height; }

    /** Host: draws the state at the box's middle. */
    public void prepare(T state, int guiScale) {
        PoseStack pose = new PoseStack();
        float scale = guiScale * state.scale();
        pose.translate((state.x1() - state.x0()) * guiScale / 2F, getTranslateY((state.y1() - state.y0()) * guiScale, guiScale), 0);
        pose.scale(scale, scale, -scale);
        renderToTexture(state, pose);
    }
}
