/*
 * Static wrappers that pass straight through to GuiGraphicsExtractor, so screen code draws
 * sprites, texture regions, tooltips and wrapped text through one class. The only logic is in
 * tooltip, which wraps components into visual lines before handing them to tooltipLines.
 */
package com.mg37.texturemixer.gui;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

/** Thin drawing wrappers. */
public final class Draw {
    /**
     * Private constructor, so the class is never instantiated.
     */
    private Draw() { }

    /** Sprite stretched to the area. */
    public static void sprite(GuiGraphicsExtractor graphics, Identifier sprite, int x, int y, int width, int height) { graphics.blitSprite(sprite, x, y, width, height); }

    /** Part of a texture. */
    public static void texture(GuiGraphicsExtractor graphics, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // u and v are the pixel offset of the drawn region inside a texture of textureWidth by
        // textureHeight.
        graphics.blit(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /** Tooltip, wrapping long lines. */
    public static void tooltip(GuiGraphicsExtractor graphics, Font font, List<Component> lines, int x, int y) {
        // Each component is split into lines at most 240 pixels wide, and the results are
        // flattened in order, so one long line can become several tooltip lines.
        tooltipLines(graphics, font, lines.stream().flatMap(line -> font.split(line, 240).stream()).toList(), x, y);
    }

    /** Tooltip, lines as they are. */
    public static void tooltipLines(GuiGraphicsExtractor graphics, Font font, List<FormattedCharSequence> lines, int x, int y) { graphics.setTooltipForNextFrame(font, lines, x, y); }

    /** Word-wrapped text. */
    public static void wordWrap(GuiGraphicsExtractor graphics, Font font, Component text, int x, int y, int width, int argb) { graphics.textWithWordWrap(font, text, x, y, width, argb); }
}
