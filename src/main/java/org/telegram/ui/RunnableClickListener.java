package org.telegram.ui;

import android.view.View;

import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Wallet.WalletBottomSheet;
import org.telegram.ui.Wallet.WalletScreen;

/**
 * Click listener of the wallet's sheet buttons; kind selects what first and second are:
 * 28 the NFT sheet's Transfer button (the sheet and the NFT): closes the sheet and opens the send
 * screen for the NFT;
 * 29 a transaction sheet's action button (the action and the sheet holder): closes the sheet and
 * runs the action.
 */
public final class RunnableClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public RunnableClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 28: {
                ((BottomSheet) first).dismiss();
                BaseFragment fragment = LaunchActivity.T();
                if (fragment != null) {
                    fragment.presentFragment(new WalletScreen((TL_wallet.nftItem) second));
                }
                break;
            }
            case 29:
                ((WalletBottomSheet[]) second)[0].dismiss();
                ((Runnable) first).run();
                break;
        }
    }
}
