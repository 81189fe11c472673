package org.telegram.ui.Wallet;

import java.util.ArrayList;

/** Requests to the wallet from bot widgets that wait until the wallet is known. */
public final class WalletRequests {
    private WalletRequests() {
    }

    public static final ArrayList<Runnable> pendingRequests = new ArrayList<>();
}
