package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.telegram.ui.Wallet.WalletCardView;

/**
 * Animator listener dispatching on kind: 6 ends a flip of the wallet's receive card, which then
 * accepts the next flip and drops the hardware layer it rotated on.
 */
public final class FlipListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public FlipListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 6) {
            WalletCardView card = (WalletCardView) owner;
            card.animating = false;
            card.flipAnimator = null;
            card.flipCard.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
