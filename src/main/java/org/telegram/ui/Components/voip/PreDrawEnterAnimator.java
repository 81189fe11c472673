/*
 * Plays the enter animation of a call view on the first frame after layout, once measured sizes
 * are known. If the view has already entered, the listener only unregisters itself, clears the
 * pending flag and requests layout. Otherwise it restarts the view's scale animator from its start
 * scale to 0, snaps the view to 23% size at the target point, and animates it back to full size,
 * zero offset and full alpha over 300 ms.
 */
package org.telegram.ui.Components.voip;

import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

import org.telegram.ui.Components.AnimationInterpolators;
import org.telegram.ui.EnterAnimatorListener;

public final class PreDrawEnterAnimator implements ViewTreeObserver.OnPreDrawListener {
    public final VoipCallView view;
    public final float targetX;
    public final float targetY;
    public PreDrawEnterAnimator(VoipCallView view, float enterMiniViewX, float enterMiniViewY) {
        this.view = view;
        this.targetX = enterMiniViewX;
        this.targetY = enterMiniViewY;
    }

    @Override
    public final boolean onPreDraw() {
        // Returning false here and at the end skips drawing this frame, so the view is not drawn
        // before its new state is set.
        if (view.entered) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            view.enterPending = false;
            view.requestLayout();
            return false;
        }

        ValueAnimator animator = view.scaleAnimator;
        if (animator != null) animator.cancel();
        view.scaleAnimator = ValueAnimator.ofFloat(view.startScale, 0f);
        view.scaleAnimator.addUpdateListener(view.animatorUpdateListener);
        view.scaleAnimator.setDuration(300);
        view.scaleAnimator.start();

        // With the default centered pivot, these offsets put the scaled view's top-left corner at
        // the target. For example, width 1000 gives a scaled width of 230 and cx 385, so targetX
        // 100 becomes translationX -285.
        float newX = this.targetX;
        float targetScale = 0.23f;
        float scaledW = view.getMeasuredWidth() * targetScale;
        float cx = (view.getMeasuredWidth() - scaledW) / 2f;
        float targetTx = newX - cx;
        float newY = this.targetY;
        float scaledH = view.getMeasuredHeight() * targetScale;
        float cy = (view.getMeasuredHeight() - scaledH) / 2f;
        float targetTy = newY - cy;

        view.getViewTreeObserver().removeOnPreDrawListener(this);

        view.setTranslationX(targetTx);
        view.setTranslationY(targetTy);
        view.setScaleX(targetScale);
        view.setScaleY(targetScale);

        view.animate().setListener(null).cancel();
        view.animate()
                .setListener(new EnterAnimatorListener(this, 14))
                .scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).alpha(1f)
                .setDuration(300).setStartDelay(0).setInterpolator(AnimationInterpolators.standard).start();

        return false;
    }
}
