package org.telegram.ui.Wallet;

/**
 * The side that asked for a wallet key (a TON Connect request's dialog) and is handed the work
 * done with it; see {@link WalletKeyTask}.
 */
public interface KeyCallback {
}
