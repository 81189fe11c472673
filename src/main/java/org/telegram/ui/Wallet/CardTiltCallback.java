package org.telegram.ui.Wallet;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Spring update listener dispatching on kind: 1 keeps a swiped card's spring velocity, so that
 * the pager's next kick adds to what is left of the last one.
 */
public final class CardTiltCallback implements DynamicAnimation.OnAnimationUpdateListener {
    public final CardTiltView card;
    public final int kind;

    public CardTiltCallback(CardTiltView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        if (kind == 1) {
            card.springValue = velocity;
        }
    }
}
