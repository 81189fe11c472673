package org.telegram.ui.Wallet;

import android.view.View;

/**
 * Taps on the wallet home, by kind: 0 the protect banner (the wallet's settings), 1 the card and
 * 2 Receive (the receive sheet), 3 the scan button, 4 Send.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final WalletFragment fragment;
    public final int kind;

    public FragmentClickListener(WalletFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.presentFragment(new WalletSettingsFragment());
                break;
            case 1:
                WalletFragment.openReceiveFromCard(fragment);
                break;
            case 2:
                WalletFragment.openReceive(fragment);
                break;
            case 3:
                fragment.openScanner();
                break;
            case 4:
                WalletFragment.onRightButtonClick(fragment);
                break;
        }
    }
}
