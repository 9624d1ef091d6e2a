// Stand-in for Minecraft's ToastManager (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.gui.components.toasts;

public class ToastManager { }
