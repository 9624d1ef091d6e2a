// Stand-in for Minecraft's ChatFormatting (only the members Texture Mixer calls); not the game's code.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public enum ChatFormatting {
    DARK_GRAY(0x555555), GRAY(0xAAAAAA), WHITE(0xFFFFFF), YELLOW(0xFFFF55), GOLD(0xFFAA00), RED(0xFF5555), GREEN(0x55FF55),
    AQUA(0x55FFFF), BOLD(null), ITALIC(null), RESET(null);

    private final @Nullable Integer color;

    ChatFormatting(@Nullable Integer color) { this.color = color; }
    public @Nullable Integer getColor() { return color; }
}
