/*
 * One listener class serves two animators, chosen by kind, and feeds each frame's animated float
 * straight into the fragment.
 */
package org.telegram.ui.Wallet;

import android.animation.ValueAnimator;

/** Frames of the wallet home's animations, by kind: 0 the tabs' height, 1 the card's collapse. */
public class FragmentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WalletFragment fragment;
    public final int kind;

    public FragmentUpdateListener(WalletFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce floats, or this cast fails.
        float value = (float) animation.getAnimatedValue();
        if (kind == 0) {
            fragment.setTabsProgress(value);
        } else if (kind == 1) {
            // The progress is stored first, so updateCard runs with the new value.
            fragment.collapseProgress = value;
            fragment.updateCard();
        }
    }
}
