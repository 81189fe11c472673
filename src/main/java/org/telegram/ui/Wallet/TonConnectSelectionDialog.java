package org.telegram.ui.Wallet;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The dialog in which a bot's page, asking over TON Connect, has the user pick the wallet to
 * answer with; the work done with that wallet's key stops once it is dismissed.
 */
public class TonConnectSelectionDialog extends BottomSheet implements KeyCallback {
    /** The user closed the dialog. */
    public boolean dismissed;

    public TonConnectSelectionDialog(Context context, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
    }

    @Override
    public void dismiss() {
        dismissed = true;
        super.dismiss();
    }
}
