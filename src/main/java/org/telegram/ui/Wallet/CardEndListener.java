package org.telegram.ui.Wallet;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Spring update listener dispatching on kind: 0 applies the card scale spring of a wallet action
 * card, 2 its appear spring; both redraw the card's cell and its parent.
 */
public final class CardEndListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final WalletActionCard card;
    public final int kind;

    public CardEndListener(WalletActionCard card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        switch (kind) {
            case 0:
                card.cardScale = value;
                break;
            case 2:
                card.entryScale = value;
                break;
            default:
                return;
        }
        card.cellView.invalidate();
        if (card.cellView.getParent() instanceof View) {
            ((View) card.cellView.getParent()).invalidate();
        }
    }
}
