package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.View;

import app.pelnerio.android.R;
import browser.Browser;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.BottomSheet;

/**
 * Click listener of the wallet's sheets and rows; kind selects what the target is:
 * 1 the NFT sheet's Sell button (a Context; opens the NFT marketplace),
 * 2 the NFT sheet's close button (the BottomSheet; closes it),
 * 3 an action row of the wallet screen (its Runnable; runs it).
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                Browser.openUrl((Context) target, LocaleController.getString(R.string.WalletNftMarketUrl, null));
                break;
            case 2:
                ((BottomSheet) target).dismiss();
                break;
            case 3:
                ((Runnable) target).run();
                break;
        }
    }
}
