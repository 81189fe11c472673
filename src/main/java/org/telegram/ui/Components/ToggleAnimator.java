package org.telegram.ui.Components;

import android.animation.TimeInterpolator;
import android.os.SystemClock;

/**
 * A float that eases toward the target it is last given, read once per frame while drawing.
 * Each read advances the value by the time passed and, while it still moves, runs the invalidate
 * callback so that another frame follows.
 */
public class ToggleAnimator {
    private final Runnable invalidate;
    private final long delay;
    private final long duration;
    private final TimeInterpolator interpolator;

    /** The current value. */
    public float value;
    /** True while the value is still moving toward the target. */
    public boolean busy;

    private float target;
    private float startValue;
    private long startTime;

    public ToggleAnimator(float initialValue, Runnable invalidate, long delay, long duration, TimeInterpolator interpolator) {
        this.invalidate = invalidate;
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
        this.value = initialValue;
        this.target = initialValue;
    }

    public ToggleAnimator(Runnable invalidate, long duration, TimeInterpolator interpolator, float initialValue) {
        this(initialValue, invalidate, 0L, duration, interpolator);
    }

    /** A value its reader redraws for itself: no invalidate callback. */
    public ToggleAnimator(float initialValue, long duration, TimeInterpolator interpolator) {
        this(initialValue, null, 0L, duration, interpolator);
    }

    /** Eases toward {@code newTarget} when {@code animated}, else jumps there. */
    public void set(float newTarget, boolean animated) {
        animateTo(!animated, newTarget);
    }

    /** The current value, advanced toward the last target by the time passed. */
    public float get() {
        return animateTo(false, target);
    }

    /** Eases toward 1 when {@code on}, else toward 0; returns the current value. */
    public float animateTo(boolean on) {
        return animateTo(false, on ? 1f : 0f);
    }

    /**
     * Eases toward {@code newTarget}, or jumps there when {@code immediate}; returns the current
     * value.
     */
    public float animateTo(boolean immediate, float newTarget) {
        long now = SystemClock.elapsedRealtime();
        if (immediate) {
            value = target = newTarget;
            busy = false;
            return value;
        }
        if (newTarget != target) {
            target = newTarget;
            startValue = value;
            startTime = now;
            busy = true;
        }
        if (busy) {
            long elapsed = now - startTime - delay;
            float t = duration <= 0 ? 1f : Math.max(0f, Math.min(1f, elapsed / (float) duration));
            if (elapsed >= 0) {
                float eased = interpolator != null ? interpolator.getInterpolation(t) : t;
                value = startValue + (target - startValue) * eased;
            }
            if (t >= 1f) {
                value = target;
                busy = false;
            }
            if (invalidate != null) {
                invalidate.run();
            }
        }
        return value;
    }
}
