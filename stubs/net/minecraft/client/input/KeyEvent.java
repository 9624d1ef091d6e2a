// Stand-in for Minecraft, not its code.
package net.minecraft.client.input;

public record KeyEvent(int key, int modifiers) {
    public boolean hasShiftDown() { return (modifiers & 1) != 0; }
}
