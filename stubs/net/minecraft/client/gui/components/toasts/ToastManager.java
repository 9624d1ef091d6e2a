// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components.toasts;

public class ToastManager { }
