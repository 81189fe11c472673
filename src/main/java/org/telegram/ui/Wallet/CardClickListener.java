package org.telegram.ui.Wallet;

import android.view.View;

/**
 * Click listener dispatching on kind, for the receive card: 0 runs the card's address action (the
 * receive sheet copies the address) and turns the card to its back, where the address shows as
 * copied; 1 turns it to the front again.
 */
public final class CardClickListener implements View.OnClickListener {
    public final WalletCardView card;
    public final int kind;

    public CardClickListener(WalletCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (card.onAddressClick != null) {
                    card.onAddressClick.run();
                }
                card.setFlipped(true);
                break;
            case 1:
                card.setFlipped(false);
                break;
        }
    }
}
