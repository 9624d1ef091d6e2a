package com.mg37.texturemixer.preview;

/** Preview time in client ticks. */
public final class PreviewClock {
    private static int ticks;

    /** Advances one tick. */
    public static void tick() { ticks++; }

    /** Ticks since start. */
    public static int ticks() { return ticks; }

    /** Seconds since start. */
    public static float seconds() { return ticks / 20.0F; }
}
