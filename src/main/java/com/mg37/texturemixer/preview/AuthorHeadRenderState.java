package com.mg37.texturemixer.preview;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/** Author head: skin, view angles (degrees). */
public record AuthorHeadRenderState(Identifier skin, float yaw, float pitch, int x0, int y0, int x1, int y1,
        float scale, @Nullable ScreenRectangle scissorArea) implements ModelPreviewRenderState.Clipped {
}
