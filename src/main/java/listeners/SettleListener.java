package listeners;

import android.animation.ValueAnimator;

import org.telegram.ui.Wallet.WalletActionCard;

/**
 * Animator update listener dispatching on kind: 4 lets go of a wallet action card's held
 * turn. The offsets between where the finger left the diamond and where its free spin and the
 * device tilt would put it shrink to nothing, and the settle ends with the animation.
 */
public final class SettleListener implements ValueAnimator.AnimatorUpdateListener {
    public final WalletActionCard card;
    public final float rotationOffset;
    public final float tiltOffset;
    public final int kind;

    public SettleListener(WalletActionCard card, float rotationOffset, float tiltOffset, int kind) {
        this.card = card;
        this.rotationOffset = rotationOffset;
        this.tiltOffset = tiltOffset;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 4) {
            float left = 1f - animation.getAnimatedFraction();
            card.baseRotation = card.updateWobble() + rotationOffset * left;
            card.baseTilt = card.motionTracker.tiltY * 0.14f + tiltOffset * left;
            if (left <= 0f) {
                card.settling = false;
                card.settleAnimator = null;
            }
            card.cellView.invalidate();
        }
    }
}
