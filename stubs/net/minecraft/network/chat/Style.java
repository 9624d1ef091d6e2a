// Stand-in for Minecraft's Style (only the members Texture Mixer calls); not the game's code.
package net.minecraft.network.chat;

import org.jetbrains.annotations.Nullable;

/** Colour only; getColor gives the RGB int (the game's gives a TextColor). */
public record Style(@Nullable Integer getColor) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(int rgb) { return new Style(rgb & 0xFFFFFF); }
}
