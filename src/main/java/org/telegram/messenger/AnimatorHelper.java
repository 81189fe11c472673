package org.telegram.messenger;

import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

/** Starts view animations. */
public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    /** Starts {@code animator} with {@code interpolator} over {@code duration} ms. */
    public static void startAnimation(ViewPropertyAnimator animator, TimeInterpolator interpolator, long duration) {
        animator.setInterpolator(interpolator).setDuration(duration).start();
    }
}
