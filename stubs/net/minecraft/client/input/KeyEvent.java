// Stand-in for Minecraft's KeyEvent (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
    public boolean hasShiftDown() { return (modifiers & 1) != 0; }
}
