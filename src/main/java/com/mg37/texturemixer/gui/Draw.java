package com.mg37.texturemixer.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Thin drawing calls on the graphics object. */
public final class Draw {
    private static final int TOOLTIP_WIDTH = 240;

    private Draw() {
    }

    /** Draws a GUI sprite stretched to the area. */
    public static void sprite(GuiGraphicsExtractor graphics, Identifier sprite, int x, int y, int width, int height) {
        graphics.blitSprite(sprite, x, y, width, height);
    }

    /** Draws part of a texture of size texWidth x texHeight. */
    public static void texture(GuiGraphicsExtractor graphics, Identifier texture, int x, int y, float u, float v,
            int width, int height, int texWidth, int texHeight) {
        graphics.blit(texture, x, y, u, v, width, height, texWidth, texHeight);
    }

    /** Shows the lines as a tooltip, wrapping long ones. */
    public static void tooltip(GuiGraphicsExtractor graphics, Font font, List<Component> lines, int x, int y) {
        List<Component> wrapped = new ArrayList<>();
        lines.forEach(line -> wrapped.addAll(font.split(line, TOOLTIP_WIDTH)));
        tooltipLines(graphics, font, wrapped, x, y);
    }

    /** Shows the lines as a tooltip as they are. */
    public static void tooltipLines(GuiGraphicsExtractor graphics, Font font, List<Component> lines, int x, int y) {
        graphics.setComponentTooltipForNextFrame(font, lines, x, y);
    }

    /** Draws word-wrapped text. */
    public static void wordWrap(GuiGraphicsExtractor graphics, Font font, Component text, int x, int y, int width, int argb) {
        graphics.textWithWordWrap(font, text, x, y, width, argb);
    }
}
