package views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/** Makes a view shrink a little while pressed and spring back when let go. */
public class ViewPressEffect {
    private static final float DEFAULT_SCALE = 0.1f;
    private static final float DEFAULT_TENSION = 1.5f;

    /** The usual press effect: the view shrinks by a tenth. */
    public static void apply(View view) {
        apply(view, DEFAULT_SCALE, DEFAULT_TENSION);
    }

    /**
     * While pressed the view shrinks by {@code scale} (0.02: to 98%); let go, it springs back,
     * overshooting more for a higher {@code tension}.
     */
    public static void apply(View view, float scale, float tension) {
        StateListAnimator animator = new StateListAnimator();
        animator.addState(new int[]{android.R.attr.state_pressed}, scaleTo(view, 1f - scale, null));
        animator.addState(new int[0], scaleTo(view, 1f, new OvershootInterpolator(tension)));
        view.setStateListAnimator(animator);
    }

    private static AnimatorSet scaleTo(View view, float value, OvershootInterpolator interpolator) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, value), ObjectAnimator.ofFloat(view, View.SCALE_Y, value));
        set.setDuration(interpolator != null ? 250 : 120);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        return set;
    }
}
