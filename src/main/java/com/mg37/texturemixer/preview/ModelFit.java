package com.mg37.texturemixer.preview;

import org.joml.Vector3f;

/** Model bounds over render samples. */
public final class ModelFit {
    private final Vector3f min = new Vector3f(Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE);
    private float size;
    private int samples, stable;

    /** Adds a point. */
    public void add(float x, float y, float z) {
        min.min(new Vector3f(x, y, z));
        max.max(new Vector3f(x, y, z));
    }

    /** Ends a sample. */
    public void endSample() {
        if (min.x > max.x) return;
        float before = size;
        size = min.distance(max);
        stable = samples++ > 0 && size - before < 1e-3F ? stable + 1 : 0;
    }

    /** No more samples needed. */
    public boolean frozen() { return stable >= 5 || samples >= 60; }

    /** Has a sample. */
    public boolean ready() { return samples > 0; }

    /** GUI pixels per model unit to fit the box. */
    public float scale(float width, float height) {
        return !ready() ? Math.min(width, height) / 2 : 0.9F * Math.min(
                width / Math.max(Math.max(max.x - min.x, max.z - min.z), 0.01F), height / Math.max(max.y - min.y, 0.01F));
    }

    /** Offset centring the bounds. */
    public Vector3f offset() { return ready() ? new Vector3f(min).add(max).mul(-0.5F) : new Vector3f(); }
}
