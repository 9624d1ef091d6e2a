// Minecraft stand-in.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Every character is 6 px wide. */
public class Font {
    public int width(String text) { return text.length() * 6; }
    public int width(Component text) { return width(text.getString()); }
    public String plainSubstrByWidth(String text, int width) { return text.substring(0, Math.max(0, Math.min(text.length(), width / 6))); }

    /** Breaks at spaces; a word longer than a line is cut. */
    public java.util.List<FormattedCharSequence> split(Component text, int width) {
        int most = Math.max(1, width / 6);
        String lines = text.getString().replaceAll("(.{1," + most + "})(?: +|$)|(.{" + most + "})", "$1$2\n");
        return java.util.Arrays.stream(lines.split("\n")).map(line -> (FormattedCharSequence) Component.literal(line)).toList();
    }
}
