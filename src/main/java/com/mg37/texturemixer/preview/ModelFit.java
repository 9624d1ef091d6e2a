package com.mg37.texturemixer.preview;

import org.joml.Vector3f;

/** Model bounds over render samples; frozen when stable for 5 samples or after 60. */
public final class ModelFit {
    private final Vector3f min = new Vector3f(Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE);
    private float size;
    private int samples, stable;

    /** Adds a point of the current sample. */
    public void add(final float x, final float y, final float z) {
        min.min(new Vector3f(x, y, z));
        max.max(new Vector3f(x, y, z));
    }

    /** Ends a sample; stable when the bounds did not grow. */
    public void endSample() {
        if (min.x > max.x) return;
        float before = size;
        size = min.distance(max);
        stable = samples++ > 0 && size - before < 1e-3F ? stable + 1 : 0;
    }

    /** Whether no more samples are taken. */
    public boolean frozen() { return stable >= 5 || samples >= 60; }

    /** Whether at least one sample was measured. */
    public boolean ready() { return samples > 0; }

    /** GUI pixels per model unit to fit the bounds, turned about y, in the box. */
    public float scale(final float width, final float height) {
        return !ready() ? Math.min(width, height) / 2 : 0.9F * Math.min(
                width / Math.max(Math.max(max.x - min.x, max.z - min.z), 0.01F), height / Math.max(max.y - min.y, 0.01F));
    }

    /** Moves the bounds' centre to the origin. */
    public Vector3f offset() { return ready() ? new Vector3f(min).add(max).mul(-0.5F) : new Vector3f(); }
}
