// Stand-in for Minecraft's MouseButtonInfo (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.input;

public record MouseButtonInfo(int button, int modifiers) { }
