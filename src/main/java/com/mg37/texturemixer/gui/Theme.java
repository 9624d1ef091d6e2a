package com.mg37.texturemixer.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Style;

/** Colours, outlines and the painted icons of the screen. */
public final class Theme {
    private Theme() {
    }

    /** A text style of the colour (ARGB; alpha ignored). */
    public static Style color(int argb) {
        return Style.EMPTY.withColor(argb & 0xFFFFFF);
    }

    /** A one-pixel frame. */
    public static void outline(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb) {
        graphics.fill(x, y, x + width, y + 1, argb);
        graphics.fill(x, y + height - 1, x + width, y + height, argb);
        graphics.fill(x, y + 1, x + 1, y + height - 1, argb);
        graphics.fill(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    /** An arrow rising out of a tray. */
    public static void drawExportIcon(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb) {
        tray(graphics, x, y, width, height, argb);
        int cx = x + width / 2;
        graphics.fill(cx - 1, y + 3, cx + 1, y + height - 4, argb);
        graphics.fill(cx - 3, y + 4, cx + 3, y + 5, argb);
        graphics.fill(cx - 2, y + 3, cx + 2, y + 4, argb);
    }

    /** An arrow dropping into a tray. */
    public static void drawImportIcon(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb) {
        tray(graphics, x, y, width, height, argb);
        int cx = x + width / 2;
        graphics.fill(cx - 1, y + 1, cx + 1, y + height - 5, argb);
        graphics.fill(cx - 3, y + height - 6, cx + 3, y + height - 5, argb);
        graphics.fill(cx - 2, y + height - 5, cx + 2, y + height - 4, argb);
    }

    private static void tray(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb) {
        graphics.fill(x + 1, y + height - 2, x + width - 1, y + height - 1, argb);
        graphics.fill(x + 1, y + height - 6, x + 2, y + height - 2, argb);
        graphics.fill(x + width - 2, y + height - 6, x + width - 1, y + height - 2, argb);
    }
}
