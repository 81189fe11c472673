package ve;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Stand-in for an animation library's factor animator (no registry serves the library): moves a
 * factor to a target over {@code duration} along {@code interpolator}, telling its {@link b_2}
 * each step and the end.
 */
public class c_2 {
    public final int id;
    public float factor;
    private final b_2 target;
    private final TimeInterpolator interpolator;
    private final long duration;
    private ValueAnimator animator;

    public c_2(int id, b_2 target, TimeInterpolator interpolator, long duration, float factor) {
        this.id = id;
        this.target = target;
        this.interpolator = interpolator;
        this.duration = duration;
        this.factor = factor;
    }

    /** Moves the factor to {@code to}: along the animation when {@code animated}, else at once. */
    public void animateTo(float to, boolean animated) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animated || duration <= 0) {
            factor = to;
            target.R(id, to, 1f, this);
            target.G(to, id);
            return;
        }
        float from = factor;
        ValueAnimator running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(duration);
        running.setInterpolator(interpolator);
        running.addUpdateListener(a -> {
            factor = from + (to - from) * (float) a.getAnimatedValue();
            target.R(id, factor, a.getAnimatedFraction(), this);
        });
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == running) {
                    animator = null;
                    target.G(to, id);
                }
            }
        });
        animator = running;
        running.start();
    }
}
