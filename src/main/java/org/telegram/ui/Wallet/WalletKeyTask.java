/*
 * A Runnable that derives a key from the account, password and salt on whatever thread runs it,
 * then posts a TonConnectTransferTask to the UI thread. That task gets the key paired with the
 * account alias, plus the dialog, engine, user and sheet state captured at construction.
 */
package org.telegram.ui.Wallet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;

public final class WalletKeyTask implements Runnable {
    public final KeyCallback callback;
    public final KeyListener listener;
    public final WalletEngine2 engine;
    public final WalletAccount account;
    public final String password;
    public final byte[] salt;
    public final TLRPC.User user;
    public final int accountIndex;
    public final WalletManager walletManager;
    public final WalletPagerSheet stateHolder;
    public final ThemeDelegate resourceProvider;

    public WalletKeyTask(WalletAccount account, String password, byte[] salt, KeyCallback callback,
                 WalletEngine2 engine, KeyListener listener, TLRPC.User user, int accountIndex,
                 WalletManager walletManager, WalletPagerSheet stateHolder, ThemeDelegate resourceProvider) {
        this.account = account;
        this.password = password;
        this.salt = salt;
        this.callback = callback;
        this.engine = engine;
        this.listener = listener;
        this.user = user;
        this.accountIndex = accountIndex;
        this.walletManager = walletManager;
        this.stateHolder = stateHolder;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void run() {
        byte[] key = WalletKeys.deriveKey(account, password, salt);
        // listener must be a TonConnectTransfer and callback a TonConnectSelectionDialog; either
        // cast throws otherwise.
        TonConnectTransfer transfer = (TonConnectTransfer) listener;
        // referer, signature and data are read from the transfer when run() executes, not when
        // this task was built.
        AndroidUtilities.runOnUiThread(new TonConnectTransferTask((TonConnectSelectionDialog) callback, engine, new KeyHandle(account.alias, key), transfer, user, accountIndex, walletManager, stateHolder, transfer.referer, transfer.signature, transfer.data, resourceProvider));
    }
}
