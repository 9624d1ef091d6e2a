// Stand-in for Minecraft's KeyboardHandler (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client;

public class KeyboardHandler {
    private String clipboard = "";

    public String getClipboard() { return clipboard; }
    public void setClipboard(String text) { clipboard = text; }
}
