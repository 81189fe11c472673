package org.telegram.ui.Wallet;

import android.view.View;

/**
 * Runnable dispatching on kind: 0 redraws a wallet action card's cell and the cell's parent on a
 * frame of the card's press animation, since the pressed card is drawn past the cell's bounds.
 */
public final class PressCallback implements Runnable {
    public final WalletActionCard card;
    public final int kind;

    public PressCallback(WalletActionCard card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            card.cellView.invalidate();
            if (card.cellView.getParent() instanceof View) {
                ((View) card.cellView.getParent()).invalidate();
            }
        }
    }
}
