// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;

public record Style() {
    public static final Style EMPTY = new Style();

    public Style withColor(int rgb) { return this; }
}
