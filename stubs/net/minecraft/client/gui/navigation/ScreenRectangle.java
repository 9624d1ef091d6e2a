// Stand-in for Minecraft's ScreenRectangle (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.gui.navigation;

import org.jetbrains.annotations.Nullable;

public record ScreenRectangle(int left, int top, int width, int height) {
    public int right() { return left + width; }
    public int bottom() { return top + height; }

    public @Nullable ScreenRectangle intersection(ScreenRectangle o) {
        int l = Math.max(left, o.left);
        int t = Math.max(top, o.top);
        int r = Math.min(right(), o.right());
        int b = Math.min(bottom(), o.bottom());
        return l < r && t < b ? new ScreenRectangle(l, t, r - l, b - t) : null;
    }
}
