package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ResourcesProvider;

/** A row of a transaction or a gift option of account {@link #currentAccount}; a picked option goes to {@link #delegate}. */
public class TransactionCell extends FrameLayout {
    /** Told of the gift option picked in a cell, with its price as shown. */
    public interface Delegate {
        void onGiftOptionSelected(TransactionCell cell, TLRPC.TL_premiumGiftOption option, String amount);
    }

    public final int currentAccount;
    public final ResourcesProvider themeDelegate;
    public Delegate delegate;

    public TransactionCell(Context context, int currentAccount, ResourcesProvider themeDelegate) {
        super(context);
        this.currentAccount = currentAccount;
        this.themeDelegate = themeDelegate;
    }
}
