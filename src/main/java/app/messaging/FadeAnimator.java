package app.messaging;

import android.animation.Animator;

/** Holds the running fade of a view, or null when none runs. */
public class FadeAnimator {
    public Animator animator;
}
