package org.telegram.ui.Components.voip;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/**
 * A call's status icon that rotates ({@link #animator}, with {@link #animatorSet} beside it);
 * with {@link #pauseAtEdges} the rotation pauses when the icon is upright or upside down.
 */
public class CallStatusView extends View {
    public boolean pauseAtEdges;
    public ValueAnimator animator;
    public AnimatorSet animatorSet;

    public CallStatusView(Context context) {
        super(context);
    }
}
