package org.telegram.ui.Wallet;

/** What a wallet key was asked for (a TON Connect transfer); see {@link WalletKeyTask}. */
public interface KeyListener {
}
