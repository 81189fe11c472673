package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.voip.PreDrawEnterAnimator;

/**
 * Hears the end of an enter animation, for the owner that {@code kind} names. Kind 14: the call
 * view's enter from its mini view ({@link PreDrawEnterAnimator}) is done, so the view is in place.
 */
public final class EnterAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public EnterAnimatorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 14: {
                PreDrawEnterAnimator animator = (PreDrawEnterAnimator) owner;
                animator.view.entered = true;
                animator.view.enterPending = false;
                animator.view.requestLayout();
                break;
            }
        }
    }
}
