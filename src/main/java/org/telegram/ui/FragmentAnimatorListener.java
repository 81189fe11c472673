/*
 * For kind 5, settles the wallet card when its collapse animation ends; other kinds do nothing.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Wallet.WalletFragment;

/** The end of a screen's animation, by kind; 5 is the wallet card's collapse or return. */
public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    public final WalletFragment fragment;
    public final int kind;

    public FragmentAnimatorListener(WalletFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the fragment's current animator counts, so an older animator that ends after being
        // replaced cannot snap progress to the newer target.
        if (kind == 5 && fragment.collapseAnimator == animation) {
            fragment.collapseAnimator = null;
            fragment.collapseProgress = fragment.collapseTarget;
            fragment.updateCard();
        }
    }
}
