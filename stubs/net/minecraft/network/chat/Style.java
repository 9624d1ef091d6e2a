// Minecraft stand-in.
package net.minecraft.network.chat;

public record Style() {
    public static final Style EMPTY = new Style();

    /**
     * Ignores rgb here; Minecraft returns a style with that color.
     */
    public Style withColor(int rgb) { return this; }
}
