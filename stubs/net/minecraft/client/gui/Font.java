// Stand-in for Minecraft's Font (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Every character is 6 px wide. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) { return text.length() * 6; }
    public int width(Component text) { return width(text.getString()); }
    public String plainSubstrByWidth(String text, int maxWidth) { return text.substring(0, Math.max(0, Math.min(text.length(), maxWidth / 6))); }

    /** Word-wrapped lines. */
    public List<Component> split(Component text, int maxWidth) {
        int max = Math.max(1, maxWidth / 6);
        List<Component> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                if (!line.isEmpty() && line.length() + 1 + word.length() > max) {
                    lines.add(Component.literal(line));
                    line = "";
                }
                line += (line.isEmpty() ? "" : " ") + word;
                for (; line.length() > max; line = line.substring(max)) {
                    lines.add(Component.literal(line.substring(0, max)));
                }
            }
            lines.add(Component.literal(line));
        }
        return lines;
    }
}
