package com.mg37.texturemixer.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;

/** Messages from any thread, shown next tick. */
public final class Notifier {
    private static final Queue<Component> QUEUE = new ConcurrentLinkedQueue<>();

    /** Queues a message. */
    public static void warn(Component message) { QUEUE.add(message); }

    /** Shows them: chat in a world, else toasts. */
    public static void flush(Minecraft minecraft) {
        for (Component message; (message = QUEUE.poll()) != null; ) {
            if (minecraft.player != null) minecraft.gui.getChat().addMessage(message);
            else SystemToast.addOrUpdate(minecraft.getToastManager(), SystemToast.SystemToastId.PERIODIC_NOTIFICATION, Component.translatable("texturemixer.name"), message);
        }
    }
}
