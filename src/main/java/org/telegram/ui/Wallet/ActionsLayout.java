package org.telegram.ui.Wallet;

import android.content.Context;

import org.telegram.ui.Components.CollapsibleLayout;

/** The wallet home's column of action rows (backup, pending transfers, balance) above the card. */
public class ActionsLayout extends CollapsibleLayout {
    public final WalletFragment fragment;

    public ActionsLayout(WalletFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
}
