// Stand-in for Minecraft's SystemToast (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class SystemToast {
    public static void addOrUpdate(ToastManager manager, SystemToastId id, Component title, @Nullable Component message) {
        System.out.println("[toast] " + title.getString() + (message == null ? "" : ": " + message.getString()));
    }

    public static class SystemToastId {
        public static final SystemToastId PERIODIC_NOTIFICATION = new SystemToastId();
    }
}
