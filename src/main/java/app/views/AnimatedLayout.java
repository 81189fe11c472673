package app.views;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

/** A layout with one running animation at a time. */
public class AnimatedLayout extends FrameLayout {
    /** The running animation, or null. */
    public Animator runningAnimator;

    public AnimatedLayout(Context context) {
        super(context);
    }
}
