// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Every character is 6 px wide. */
public class Font {
    public int width(String text) { return text.length() * 6; }
    public int width(Component text) { return width(text.getString()); }
    public String plainSubstrByWidth(String text, int width) { return text.substring(0, Math.max(0, Math.min(text.length(), width / 6))); }

    public List<Component> split(Component text, int width) {
        int max = Math.max(1, width / 6);
        List<Component> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                if (!line.isEmpty() && line.length() + word.length() >= max) {
                    lines.add(Component.literal(line));
                    line = "";
                }
                for (line += (line.isEmpty() ? "" : " ") + word; line.length() > max; line = line.substring(max)) lines.add(Component.literal(line.substring(0, max)));
            }
            lines.add(Component.literal(line));
        }
        return lines;
    }
}
