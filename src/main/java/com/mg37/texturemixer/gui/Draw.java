package com.mg37.texturemixer.gui;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Thin drawing calls on the graphics object. */
public final class Draw {
    private Draw() { }

    /** Draws a GUI sprite stretched to the area. */
    public static void sprite(GuiGraphicsExtractor g, Identifier sprite, int x, int y, int width, int height) {
        g.blitSprite(sprite, x, y, width, height);
    }

    /** Draws part of a texture of size texWidth x texHeight. */
    public static void texture(GuiGraphicsExtractor g, Identifier texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        g.blit(texture, x, y, u, v, width, height, texWidth, texHeight);
    }

    /** Shows the lines as a tooltip, wrapping long ones. */
    public static void tooltip(GuiGraphicsExtractor g, Font font, List<Component> lines, int x, int y) {
        tooltipLines(g, font, lines.stream().flatMap(line -> font.split(line, 240).stream()).toList(), x, y);
    }

    /** Shows the lines as a tooltip as they are. */
    public static void tooltipLines(GuiGraphicsExtractor g, Font font, List<Component> lines, int x, int y) {
        g.setComponentTooltipForNextFrame(font, lines, x, y);
    }

    /** Draws word-wrapped text. */
    public static void wordWrap(GuiGraphicsExtractor g, Font font, Component text, int x, int y, int width, int argb) {
        g.textWithWordWrap(font, text, x, y, width, argb);
    }
}
