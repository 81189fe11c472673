package org.telegram.ui.Wallet;

import android.content.Context;
import android.widget.FrameLayout;

/** The layer above the wallet home's list that holds the floating balance card. */
public class CardLayer extends FrameLayout {
    public final WalletFragment fragment;

    public CardLayer(WalletFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
}
