package org.telegram.ui.Wallet;

import org.telegram.ui.Components.ItemOptions;

/**
 * Items of the wallet home's options menu, by kind: 0 lock and 1 keys (the wallet's settings),
 * 2 connected apps, 3 help (the about sheet). Each closes the menu first.
 */
public final class OptionsAction implements Runnable {
    public final WalletFragment fragment;
    public final ItemOptions options;
    public final int kind;

    public OptionsAction(WalletFragment fragment, ItemOptions options, int kind) {
        this.fragment = fragment;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void run() {
        options.dismiss();
        switch (kind) {
            case 0:
            case 1:
                fragment.presentFragment(new WalletSettingsFragment());
                break;
            case 2:
                fragment.presentFragment(new ConnectedAppsFragment());
                break;
            case 3:
                WalletFragment.showAbout(fragment.getContext(), fragment.getResourceProvider());
                break;
        }
    }
}
