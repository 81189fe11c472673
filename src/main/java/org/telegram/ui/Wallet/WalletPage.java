package org.telegram.ui.Wallet;

import android.content.Context;
import android.widget.FrameLayout;

/** A page of a {@link WalletPagerSheet}, one step of what the sheet walks through. */
public class WalletPage extends FrameLayout {
    public WalletPage(Context context) {
        super(context);
    }
}
