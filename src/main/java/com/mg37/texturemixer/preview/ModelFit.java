package com.mg37.texturemixer.preview;

import org.joml.Vector3f;

/**
 * Model bounds collected over render samples. It freezes once the bounds stop changing for a few
 * samples, or after a cap, so an animation does not keep resizing the preview.
 */
public final class ModelFit {
    private static final int STABLE_SAMPLES = 5;
    private static final int MAX_SAMPLES = 60;
    private final Vector3f min = new Vector3f(Float.MAX_VALUE);
    private final Vector3f max = new Vector3f(-Float.MAX_VALUE);
    private final Vector3f sampleMin = new Vector3f(Float.MAX_VALUE);
    private final Vector3f sampleMax = new Vector3f(-Float.MAX_VALUE);
    private int samples;
    private int stable;

    /** Adds a point of the current sample. */
    public void add(final float x, final float y, final float z) {
        final Vector3f point = new Vector3f(x, y, z);
        sampleMin.min(point);
        sampleMax.max(point);
    }

    /** Merges the current sample into the bounds; counts it as stable when nothing grew. */
    public void endSample() {
        if (sampleMin.x > sampleMax.x) {
            return;
        }
        final Vector3f oldMin = new Vector3f(min);
        final Vector3f oldMax = new Vector3f(max);
        min.min(sampleMin);
        max.max(sampleMax);
        stable = samples > 0 && oldMin.distance(min) < 1.0E-3F && oldMax.distance(max) < 1.0E-3F ? stable + 1 : 0;
        samples++;
        sampleMin.set(Float.MAX_VALUE);
        sampleMax.set(-Float.MAX_VALUE);
    }

    /** Whether the bounds are settled and no more samples are taken. */
    public boolean frozen() {
        return stable >= STABLE_SAMPLES || samples >= MAX_SAMPLES;
    }

    /** Whether at least one sample was measured. */
    public boolean ready() {
        return samples > 0;
    }

    /** GUI pixels per model unit so the bounds (turned about the vertical axis) fit a width x height box. */
    public float scale(final float width, final float height) {
        if (!ready()) {
            return Math.min(width, height) / 2.0F;
        }
        final float across = Math.max(Math.max(max.x - min.x, max.z - min.z), 0.01F);
        final float tall = Math.max(max.y - min.y, 0.01F);
        return 0.9F * Math.min(width / across, height / tall);
    }

    /** The translation that moves the bounds' centre to the origin. */
    public Vector3f offset() {
        return ready() ? new Vector3f(min).add(max).mul(-0.5F) : new Vector3f();
    }
}
