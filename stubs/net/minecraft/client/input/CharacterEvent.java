// Stand-in for Minecraft's CharacterEvent (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.input;

public record CharacterEvent(int codepoint, int modifiers) {
    public String codepointAsString() { return Character.toString(codepoint); }
}
