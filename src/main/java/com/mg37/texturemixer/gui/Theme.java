package com.mg37.texturemixer.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Style;

/** Colours, outlines and the painted icons of the screen. */
public final class Theme {
    private Theme() { }

    /** A text style of the colour (ARGB; alpha ignored). */
    public static Style color(int argb) {
        return Style.EMPTY.withColor(argb & 0xFFFFFF);
    }

    /** A one-pixel frame. */
    public static void outline(GuiGraphicsExtractor g, int x, int y, int w, int h, int argb) {
        g.fill(x, y, x + w, y + 1, argb);
        g.fill(x, y + h - 1, x + w, y + h, argb);
        g.fill(x, y + 1, x + 1, y + h - 1, argb);
        g.fill(x + w - 1, y + 1, x + w, y + h - 1, argb);
    }

    /** An arrow rising out of a tray. */
    public static void drawExportIcon(GuiGraphicsExtractor g, int x, int y, int w, int h, int argb) {
        int cx = tray(g, x, y, w, h, argb);
        g.fill(cx - 1, y + 3, cx + 1, y + h - 4, argb);
        g.fill(cx - 3, y + 4, cx + 3, y + 5, argb);
        g.fill(cx - 2, y + 3, cx + 2, y + 4, argb);
    }

    /** An arrow dropping into a tray. */
    public static void drawImportIcon(GuiGraphicsExtractor g, int x, int y, int w, int h, int argb) {
        int cx = tray(g, x, y, w, h, argb);
        g.fill(cx - 1, y + 1, cx + 1, y + h - 5, argb);
        g.fill(cx - 3, y + h - 6, cx + 3, y + h - 5, argb);
        g.fill(cx - 2, y + h - 5, cx + 2, y + h - 4, argb);
    }

    /** Draws the tray; returns the centre x. */
    private static int tray(GuiGraphicsExtractor g, int x, int y, int w, int h, int argb) {
        g.fill(x + 1, y + h - 2, x + w - 1, y + h - 1, argb);
        g.fill(x + 1, y + h - 6, x + 2, y + h - 2, argb);
        g.fill(x + w - 2, y + h - 6, x + w - 1, y + h - 2, argb);
        return x + w / 2;
    }
}
