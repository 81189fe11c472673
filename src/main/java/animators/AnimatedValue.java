package animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * A number that moves to each new target over {@code duration} ms along {@code interpolator},
 * reporting every step to its listener under its id.
 */
public class AnimatedValue {
    public final int id;
    public final AnimatedValueListener listener;
    public final TimeInterpolator interpolator;
    public final long duration;
    /** The current value. */
    public float value;
    /** The value the running animation goes to. */
    public float target;
    private ValueAnimator animator;

    public AnimatedValue(int id, AnimatedValueListener listener, TimeInterpolator interpolator, long duration) {
        this.id = id;
        this.listener = listener;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    /** Moves the value to {@code to}, from where it is now. */
    public void animateTo(float to) {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        target = to;
        float from = value;
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(duration);
        va.setInterpolator(interpolator);
        final long[] lastTime = {0L};
        va.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            float previous = value;
            value = from + (to - from) * fraction;
            // The time since the previous step (the static frame delay is not there under Robolectric).
            long time = a.getCurrentPlayTime();
            long frame = Math.max(1, time - lastTime[0]);
            lastTime[0] = time;
            listener.onProgress(fraction, id);
            listener.onValueChanged(id, value, (value - previous) * 1000f / frame, this);
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == a) {
                    animator = null;
                    listener.onAnimationsEnd();
                }
            }
        });
        animator = va;
        va.start();
    }

    /** Puts the value at {@code to} at once. */
    public void setValue(float to) {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        target = to;
        value = to;
        listener.onValueChanged(id, value, 0f, this);
    }
}
