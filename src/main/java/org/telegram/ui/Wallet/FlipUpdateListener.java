package org.telegram.ui.Wallet;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animator update listener dispatching on kind: 2 turns the receive card's flip card to the
 * animated angle and shows the face that looks at the viewer at that angle.
 */
public final class FlipUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WalletCardView card;
    public final int kind;

    public FlipUpdateListener(WalletCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            float rotation = (float) animation.getAnimatedValue();
            card.flipCard.setRotationY(rotation);
            boolean back = rotation >= 90f;
            card.frontFace.setVisibility(back ? View.INVISIBLE : View.VISIBLE);
            card.backFace.setVisibility(back ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
