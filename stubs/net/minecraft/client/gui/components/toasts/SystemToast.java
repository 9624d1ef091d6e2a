// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public class SystemToast {
    public static void addOrUpdate(ToastManager m, SystemToastId id, Component title, Component message) {
        System.out.println("[toast] " + title.getString() + (message == null ? "" : ": " + message.getString()));
    }

    public static class SystemToastId {
        public static final SystemToastId PERIODIC_NOTIFICATION = new SystemToastId();
    }
}
