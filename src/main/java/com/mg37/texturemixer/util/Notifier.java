package com.mg37.texturemixer.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;

/** Messages for the player, queued from any thread and shown on the next tick. */
public final class Notifier {
    private static final Queue<Component> QUEUE = new ConcurrentLinkedQueue<>();

    private Notifier() {
    }

    /** Queues a message. */
    public static void warn(Component message) {
        QUEUE.add(message);
    }

    /** Shows the queued messages: in chat when in a world, else as a toast. */
    public static void flush(Minecraft mc) {
        for (Component message = QUEUE.poll(); message != null; message = QUEUE.poll()) {
            if (mc.player != null) {
                mc.gui.getChat().addMessage(message);
            } else {
                SystemToast.addOrUpdate(mc.getToastManager(), SystemToast.SystemToastId.PERIODIC_NOTIFICATION,
                        Component.translatable("texturemixer.name"), message);
            }
        }
    }
}
