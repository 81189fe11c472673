package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.View;

/** Taps on an action bar menu button, by kind; 0 opens the wallet home's options menu. */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final WalletFragment fragment;
    public final Context context;

    public MenuClickListener(int kind, WalletFragment fragment, Context context) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            WalletFragment.showOptions(fragment, context, view);
        }
    }
}
