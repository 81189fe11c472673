package org.telegram.ui.Components.voip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * The full-screen view of a call, which enters from the spot of its mini view (see
 * {@link PreDrawEnterAnimator}). While it enters, {@link #scaleAnimator} runs from
 * {@link #startScale} down to 0: how much it still looks like the mini view.
 */
public class VoipCallView extends FrameLayout {
    /** Whether the view is in its place already, so that no enter animation runs. */
    public boolean entered;
    /** Whether an enter animation waits for the view's first measured frame. */
    public boolean enterPending;
    /** Where the mini-view look starts from (1: all mini view). */
    public float startScale = 1f;
    public ValueAnimator scaleAnimator;
    /** Redraws the view at each step of {@link #scaleAnimator}. */
    public final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> invalidate();

    public VoipCallView(Context context) {
        super(context);
    }
}
