// Stand-in for Minecraft's MouseButtonEvent (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, MouseButtonInfo buttonInfo) {
    public int button() { return buttonInfo.button(); }
    public boolean hasShiftDown() { return (buttonInfo.modifiers() & 1) != 0; }
}
