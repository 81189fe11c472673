package androidx.mediarouter.app;

import android.view.View;

import org.telegram.ui.Wallet.WalletFragment;

import ui.chat.WalletSheet;

/** A click listener of the app, by kind; 29 is the top-up sheet's button, which shows where to send TON to. */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 29) {
            WalletSheet sheet = (WalletSheet) target;
            WalletFragment.showReceive(sheet.currentAccount, sheet.getContext(), null);
        }
    }
}
