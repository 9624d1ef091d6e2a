package com.mg37.texturemixer.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;

/** Player messages, queued from any thread, shown on the next tick. */
public final class Notifier {
    private static final Queue<Component> QUEUE = new ConcurrentLinkedQueue<>();

    /** Queues a message. */
    public static void warn(Component message) { QUEUE.add(message); }

    /** Shows them: in chat in a world, else as toasts. */
    public static void flush(Minecraft mc) {
        for (Component m; (m = QUEUE.poll()) != null; ) {
            if (mc.player != null) mc.gui.getChat().addMessage(m);
            else SystemToast.addOrUpdate(mc.getToastManager(), SystemToast.SystemToastId.PERIODIC_NOTIFICATION, Component.translatable("texturemixer.name"), m);
        }
    }
}
