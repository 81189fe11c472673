package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/** The bounce of a pressed view: quick in on press, slower out with an overshoot on release. */
public class dc_2 {
    private final View view;
    private final float releaseScale;
    private final float overshoot;
    private boolean pressed;
    private float progress;
    private ValueAnimator animator;

    public dc_2(View view, float releaseScale, float overshoot) {
        this.view = view;
        this.releaseScale = releaseScale;
        this.overshoot = overshoot;
    }

    /** Sets the pressed state and animates toward it. */
    public void c(boolean value) {
        if (pressed == value) {
            return;
        }
        pressed = value;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, value ? 1f : 0f);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            view.invalidate();
        });
        if (value) {
            animator.setDuration(60);
        } else {
            animator.setDuration((long) (200 * releaseScale));
            animator.setInterpolator(new OvershootInterpolator(overshoot));
        }
        animator.start();
    }
}
