// Minecraft stand-in.
package net.minecraft;

import java.util.concurrent.atomic.AtomicInteger;

public final class Util {
    private static final AtomicInteger RUNNING = new AtomicInteger();

    /**
     * Starts a new daemon thread per task, unlike Minecraft's shared worker pool.
     */
    public static java.util.concurrent.Executor backgroundExecutor() {
        return task -> {
            RUNNING.incrementAndGet();
            Thread thread = new Thread(() -> {
                try {
                    task.run();
                } finally {
                    RUNNING.decrementAndGet();
                }
            });
            thread.setDaemon(true);
            thread.start();
        };
    }

    /** Host: waits (10 s at most) until the background tasks have ended. */
    public static void awaitIdle() {
        for (long end = System.currentTimeMillis() + 10000; RUNNING.get() > 0 && System.currentTimeMillis() < end; ) Thread.onSpinWait();
    }
}
