package com.mg37.texturemixer.preview;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/** The author's head in the footer corner: skin texture and view angles in degrees. */
public record AuthorHeadRenderState(Identifier skin, float yaw, float pitch, int x0, int y0, int x1, int y1,
                                    float scale, @Nullable ScreenRectangle scissorArea)
        implements PictureInPictureRenderState {
    /** The box clipped to the scissor area. */
    @Override
    @Nullable
    public ScreenRectangle bounds() {
        return PictureInPictureRenderState.getBounds(x0, y0, x1, y1, scissorArea);
    }
}
