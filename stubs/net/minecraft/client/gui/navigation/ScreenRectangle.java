// Minecraft stand-in.
package net.minecraft.client.gui.navigation;

public record ScreenRectangle(int left, int top, int width, int height) { }
