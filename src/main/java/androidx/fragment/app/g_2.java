package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs an action once an animation of {@code target} has ended. */
public final class g_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final Runnable after;

    public g_2(Object target, Runnable after) {
        this.target = target;
        this.after = after;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (after != null) {
            after.run();
        }
    }
}
