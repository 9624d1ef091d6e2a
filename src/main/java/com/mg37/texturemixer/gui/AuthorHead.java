package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.preview.AuthorHeadRenderState;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.network.chat.Component;

/** The author's head in the footer; faces the mouse, names the author on hover. */
public final class AuthorHead {
    private int x, y, size;

    /** Places the head in a square box. */
    public void setBounds(final int x, final int y, final int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    /** Submits the head, and the tooltip when hovered. */
    public void render(final GuiGraphicsExtractor graphics, final Font font, final int mouseX, final int mouseY) {
        float half = size / 2F;
        graphics.submitPictureInPictureRenderState(new AuthorHeadRenderState(DefaultPlayerSkin.getDefaultSkin().body().texturePath(),
                (float) Math.atan((mouseX - x - half) / 40) * 40, (float) Math.atan((y + half - mouseY) / 40) * 20,
                x, y, x + size, y + size, half, graphics.scissor()));
        if (mouseClicked(mouseX, mouseY)) graphics.setTooltipForNextFrame(font, Component.literal("mg37"), mouseX, mouseY);
    }

    /** Whether the point is over the head (click consumed). */
    public boolean mouseClicked(final double mouseX, final double mouseY) {
        return mouseX >= x && mouseX < x + size && mouseY >= y && mouseY < y + size;
    }
}
