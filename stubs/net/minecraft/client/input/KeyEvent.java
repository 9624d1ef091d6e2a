// Minecraft stand-in.
package net.minecraft.client.input;

public record KeyEvent(int key, int modifiers) {
    public boolean hasShiftDown() { return (modifiers & 1) != 0; }
}
