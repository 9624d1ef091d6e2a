/*
 * Drawing helpers made of filled rectangles: a text style from an ARGB colour, a one-pixel frame,
 * and two tray icons that share the tray and differ in arrow direction. The icon methods take the
 * same parameters as FlatButton.Painter's paint, so they fit as method references.
 */
package com.mg37.texturemixer.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Style;

/** Colours, outlines and painted icons. */
public final class Theme {
    private Theme() { }

    /** Text style in the colour (alpha ignored). */
    public static Style color(int argb) { return Style.EMPTY.withColor(argb & 0xFFFFFF); }

    /** A one-pixel frame. */
    public static void outline(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb) {
        // Top and bottom rows span the full width; the side columns run from y + 1 to y + height -
        // 1, so corners are not filled twice.
        graphics.fill(x, y, x + width, y + 1, argb);
        graphics.fill(x, y + height - 1, x + width, y + height, argb);
        graphics.fill(x, y + 1, x + 1, y + height - 1, argb);
        graphics.fill(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    /** Arrow up out of a tray. */
    public static void drawExportIcon(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb) {
        int centerX = tray(graphics, x, y, width, height, argb);
        // A 2 px shaft from y + 3 down to 4 px above the bottom; the head rows at y + 3 (4 wide)
        // and y + 4 (6 wide) widen downward into an upward point.
        graphics.fill(centerX - 1, y + 3, centerX + 1, y + height - 4, argb);
        graphics.fill(centerX - 3, y + 4, centerX + 3, y + 5, argb);
        graphics.fill(centerX - 2, y + 3, centerX + 2, y + 4, argb);
    }

    /** Arrow down into a tray. */
    public static void drawImportIcon(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb) {
        int centerX = tray(graphics, x, y, width, height, argb);
        // The shaft runs down from y + 1; the head rows at height - 6 (6 wide) and height - 5 (4
        // wide) narrow into a downward point.
        graphics.fill(centerX - 1, y + 1, centerX + 1, y + height - 5, argb);
        graphics.fill(centerX - 3, y + height - 6, centerX + 3, y + height - 5, argb);
        graphics.fill(centerX - 2, y + height - 5, centerX + 2, y + height - 4, argb);
    }

    private static int tray(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb) {
        // Base line one pixel above the bottom, walls 4 px tall, inset one pixel from each side;
        // returns the centre x, so x = 10 and width = 16 give 18.
        graphics.fill(x + 1, y + height - 2, x + width - 1, y + height - 1, argb);
        graphics.fill(x + 1, y + height - 6, x + 2, y + height - 2, argb);
        graphics.fill(x + width - 2, y + height - 6, x + width - 1, y + height - 2, argb);
        return x + width / 2;
    }
}
