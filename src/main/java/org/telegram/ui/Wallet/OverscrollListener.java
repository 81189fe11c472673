package org.telegram.ui.Wallet;

/** Runs as the wallet home's list is pulled past its ends: the card tilts with the pull. */
public class OverscrollListener implements Runnable {
    public final WalletFragment fragment;

    public OverscrollListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateTilt();
    }
}
