package org.telegram.ui.Wallet;

import java.util.concurrent.atomic.AtomicBoolean;

import org.telegram.messenger.DispatchQueue;

/** The one background queue that prepares the wallet's resources, started once per process. */
public final class WalletPreloader {
    public static final AtomicBoolean started = new AtomicBoolean();
    public static final DispatchQueue queue = new DispatchQueue("walletPreloader");

    private WalletPreloader() {
    }
}
