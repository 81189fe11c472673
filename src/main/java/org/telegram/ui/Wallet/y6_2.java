package org.telegram.ui.Wallet;

import android.content.Context;

/** Obfuscated name of {@link WalletView}. */
public class y6_2 extends WalletView {
    public y6_2(int size, Context context, boolean fromBottom) {
        super(size, context, fromBottom);
    }
}
