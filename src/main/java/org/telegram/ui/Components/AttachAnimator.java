package org.telegram.ui.Components;

import android.animation.Animator;
import android.view.View;

/** An animation that runs only while its view is attached to a window. */
public class AttachAnimator {
    /** The view animated. */
    public final View view;
    /** The animation. */
    public final Animator animator;

    public AttachAnimator(View view, Animator animator) {
        this.view = view;
        this.animator = animator;
    }

    /** Runs the animation while the view is attached to a window, and cancels it otherwise. */
    public void update() {
        if (view.isAttachedToWindow()) {
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
    }

    /** Cancels the animation. */
    public void stop() {
        animator.cancel();
    }
}
