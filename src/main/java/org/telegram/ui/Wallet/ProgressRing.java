package org.telegram.ui.Wallet;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.PulseDrawable;

/** The loading shimmer around a wallet action card while its transfer is being sent. */
public final class ProgressRing extends PulseDrawable {
    public final WalletActionCard card;

    public ProgressRing(WalletActionCard card, ThemeDelegate theme) {
        super(theme);
        this.card = card;
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        card.cellView.invalidate();
    }
}
