package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.Wallet.WalletActionCard;

/**
 * Attach-state listener dispatching on kind: 2 stops a wallet action card's icon animation
 * when its cell leaves the window, and lets the next frame start it again once the cell is back.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object owner;
    public final View view;

    public AttachListener(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (kind == 2) {
            view.invalidate();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (kind == 2) {
            WalletActionCard card = (WalletActionCard) owner;
            card.diamondIcon.stop();
            card.animating = false;
        }
    }
}
