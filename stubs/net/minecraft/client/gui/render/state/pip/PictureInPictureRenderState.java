// Minecraft stand-in.
package net.minecraft.client.gui.render.state.pip;

import net.minecraft.client.gui.navigation.ScreenRectangle;

public interface PictureInPictureRenderState {
    int x0();
    int x1();
    int y0();
    int y1();
    float scale();

    /** Not clipped: nothing reads the bounds. */
    static ScreenRectangle getBounds(int x0, int y0, int x1, int y1, ScreenRectangle scissor) { return new ScreenRectangle(x0, y0, x1 - x0, y1 - y0); }
}
