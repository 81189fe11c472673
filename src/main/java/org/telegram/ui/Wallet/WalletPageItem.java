package org.telegram.ui.Wallet;

import android.content.Context;

/** A {@link WalletPage} under the name the sheet's {@code addPage} takes. */
public class WalletPageItem extends WalletPage {
    public WalletPageItem(Context context) {
        super(context);
    }
}
