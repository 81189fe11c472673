package org.telegram.ui.Components;

import android.animation.TimeInterpolator;
import android.os.SystemClock;
import android.view.View;

/**
 * A number that follows the value it is last given over {@code duration} ms (after {@code delay}
 * ms), read once per frame while its view draws; the first value given is taken at once.
 */
public class s5_2 {
    private final View parent;
    private final long delay;
    private final long duration;
    private final TimeInterpolator interpolator;
    private boolean firstSet = true;
    private boolean transition;
    private long transitionStart;
    private float startValue;
    private float targetValue;
    private float value;

    public s5_2(View parent, long delay, long duration, TimeInterpolator interpolator) {
        this.parent = parent;
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /**
     * Gives the value to move to and returns the value for this frame; {@code force}: take it at
     * once. While it moves, the parent view is invalidated for the next frame.
     */
    public float e(boolean force, float mustBe) {
        long now = SystemClock.elapsedRealtime();
        if (force || firstSet || duration <= 0) {
            value = targetValue = mustBe;
            transition = false;
            firstSet = false;
        } else if (mustBe != targetValue) {
            transition = true;
            targetValue = mustBe;
            startValue = value;
            transitionStart = now;
        }
        if (transition) {
            float t = Math.min(1f, Math.max(0f, (now - transitionStart - delay) / (float) duration));
            value = startValue + (targetValue - startValue) * interpolator.getInterpolation(t);
            if (t >= 1f) {
                transition = false;
            } else {
                parent.invalidate();
            }
        }
        return value;
    }
}
