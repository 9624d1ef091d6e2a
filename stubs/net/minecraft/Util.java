// Stand-in for Minecraft's Util (only the members Texture Mixer calls); not the game's code.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class Util {
    private static final AtomicInteger PENDING = new AtomicInteger();
    private static final ExecutorService POOL = new ThreadPoolExecutor(2, 2, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
        Thread t = new Thread(r, "Worker-Main");
        t.setDaemon(true);
        return t;
    }) {
        @Override
        public void execute(Runnable task) {
            PENDING.incrementAndGet();
            super.execute(() -> {
                try {
                    task.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            });
        }
    };

    public static ExecutorService backgroundExecutor() { return POOL; }

    /** Host only: waits up to 10 s until every background task has finished. */
    public static void awaitIdle() {
        for (long end = System.currentTimeMillis() + 10_000; PENDING.get() > 0 && System.currentTimeMillis() < end; ) {
            Thread.onSpinWait();
        }
    }
}
