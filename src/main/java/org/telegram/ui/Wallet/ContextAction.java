package org.telegram.ui.Wallet;

import android.content.Context;

import app.pelnerio.android.R;
import browser.Browser;
import org.telegram.messenger.LocaleController;

/**
 * Work that needs only a Context; kind selects it: 0 the terms link under the wallet screen and
 * 1 the terms link of the about sheet (both open the wallet's terms of use), 2 the preloader
 * (loads the wallet's mono font off the UI thread, so the first sheet does not wait for it).
 */
public final class ContextAction implements Runnable {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1:
                Browser.openUrl(context, LocaleController.getString(R.string.WalletTermsUrl, null));
                break;
            case 2:
                WalletFragment.getMonoTypeface(context);
                break;
        }
    }
}
