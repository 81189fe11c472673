package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs an action once an animation of {@code target} has ended. */
public final class g_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final Runnable after;

    /** What the listener does, by kind: 2 ends a share card's transition (see the four-argument constructor). */
    public final int kind;
    public final boolean opening;

    public g_2(Object target, Runnable after) {
        this(target, false, after, 0);
    }

    /**
     * Kind 2: {@code target} is a share card's screen whose opening ({@code opening}) or closing
     * animation this is; at its end the screen lets the notifications it held back go out.
     */
    public g_2(Object target, boolean opening, Runnable after, int kind) {
        this.target = target;
        this.opening = opening;
        this.after = after;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            ((app.qrscan.ShareLinkFragment) target).unsubscribeCallbacks();
        }
        if (after != null) {
            after.run();
        }
    }
}
