package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.preview.AuthorHeadRenderState;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.network.chat.Component;

/** Footer author head; faces the mouse, names on hover. */
public final class AuthorHead {
    private int x, y, size;

    /** Sets the square box. */
    public void setBounds(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    /** Draws it, with a tooltip on hover. */
    public void render(GuiGraphicsExtractor graphics, Font font, int mouseX, int mouseY) {
        float half = size / 2F;
        graphics.submitPictureInPictureRenderState(new AuthorHeadRenderState(DefaultPlayerSkin.getDefaultSkin().body().texturePath(),
                (float) Math.atan((mouseX - x - half) / 40) * 40, (float) Math.atan((y + half - mouseY) / 40) * 20,
                x, y, x + size, y + size, half, graphics.scissor()));
        if (mouseClicked(mouseX, mouseY)) graphics.setTooltipForNextFrame(font, Component.literal("mg37"), mouseX, mouseY);
    }

    /** Point is over it (click consumed). */
    public boolean mouseClicked(double mouseX, double mouseY) { return mouseX >= x && mouseX < x + size && mouseY >= y && mouseY < y + size; }
}
