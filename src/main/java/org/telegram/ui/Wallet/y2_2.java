package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.ViewGroup;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** Obfuscated: a wallet sheet; F is the view its error toasts show in, its container. */
public class y2_2 extends WalletBottomSheet {
    public final ViewGroup F;

    public y2_2(Context context, ViewGroup content, ThemeDelegate delegate) {
        super(context, content, delegate);
        F = containerView;
    }
}
