package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.preview.AuthorHeadRenderState;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.network.chat.Component;

/** The author's head in the footer corner; it turns toward the mouse and names the author on hover. */
public final class AuthorHead {
    private int x;
    private int y;
    private int size;

    /** Places the head in a square box. */
    public void setBounds(final int x, final int y, final int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    /** Submits the head turned toward the mouse, and the author tooltip when hovered. */
    public void render(final GuiGraphicsExtractor graphics, final Font font, final int mouseX, final int mouseY) {
        final float yaw = (float) Math.atan((mouseX - x - size / 2.0F) / 40.0F) * 40.0F;
        final float pitch = (float) Math.atan((y + size / 2.0F - mouseY) / 40.0F) * 20.0F;
        graphics.submitPictureInPictureRenderState(new AuthorHeadRenderState(DefaultPlayerSkin.getDefaultSkin().body().texturePath(),
                yaw, pitch, x, y, x + size, y + size, size * 0.5F, graphics.scissor()));
        if (over(mouseX, mouseY)) {
            graphics.setTooltipForNextFrame(font, Component.literal("mg37"), mouseX, mouseY);
        }
    }

    /** True (click consumed) when the click is over the head. */
    public boolean mouseClicked(final double mouseX, final double mouseY) {
        return over(mouseX, mouseY);
    }

    private boolean over(final double mouseX, final double mouseY) {
        return mouseX >= x && mouseX < x + size && mouseY >= y && mouseY < y + size;
    }
}
