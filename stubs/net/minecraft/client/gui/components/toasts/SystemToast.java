// Minecraft stand-in.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public class SystemToast {
    public static void addOrUpdate(ToastManager manager, SystemToastId id, Component title, Component message) {
        // Prints the toast instead of showing it.
        System.out.println("[toast] " + title.getString() + ": " + message.getString());
    }

    public enum SystemToastId { PERIODIC_NOTIFICATION }

    public static class ToastManager { }
}
