package org.telegram.ui.Components;

import android.os.SystemClock;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A colour that blends over {@link #DURATION} ms into the colour it is last given, read once per
 * frame while its view draws; the first colour given is taken at once.
 */
public class AnimatedColor {
    public static final long DURATION = 200;

    private final View parent;
    private boolean firstSet = true;
    private long transitionStart;
    private boolean transition;
    private int startColor;
    private int targetColor;
    private int color;

    public AnimatedColor(View parent) {
        this.parent = parent;
    }

    /**
     * Gives the colour to blend into and returns the colour for this frame; {@code force}: take it
     * at once. While it blends, the parent view is invalidated for the next frame.
     */
    public int set(int mustBe, boolean force) {
        long now = SystemClock.elapsedRealtime();
        if (force || firstSet) {
            color = targetColor = mustBe;
            transition = false;
            firstSet = false;
        } else if (mustBe != targetColor) {
            transition = true;
            startColor = color;
            targetColor = mustBe;
            transitionStart = now;
        }
        if (transition) {
            float t = Math.min(1f, (now - transitionStart) / (float) DURATION);
            color = ColorUtils.blendARGB(startColor, targetColor, t);
            if (t >= 1f) {
                transition = false;
            } else {
                parent.invalidate();
            }
        }
        return color;
    }

    public int a(int mustBe, boolean force) {
        return set(mustBe, force);
    }
}
