package app.components;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

/** A layout whose content is revealed with an animation. */
public class RevealLayout extends FrameLayout {
    /** The running reveal animation, or null. */
    public Animator revealAnimator;
    /** How far the content is revealed, 0 to 1. */
    public float revealProgress;

    public RevealLayout(Context context) {
        super(context);
    }
}
