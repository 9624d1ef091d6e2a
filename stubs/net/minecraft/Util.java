// Stand-in for Minecraft, not its code.
package net.minecraft;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Util {
    private static final AtomicInteger PENDING = new AtomicInteger();

    /** A daemon thread per task. */
    public static Executor backgroundExecutor() {
        return task -> {
            PENDING.incrementAndGet();
            Thread t = new Thread(() -> {
                try {
                    task.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            });
            t.setDaemon(true);
            t.start();
        };
    }

    public static void awaitIdle() {
        for (long end = System.currentTimeMillis() + 10000; PENDING.get() > 0 && System.currentTimeMillis() < end; ) Thread.onSpinWait();
    }
}
