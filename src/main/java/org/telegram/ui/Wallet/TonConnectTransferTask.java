/*
 * Starts a TON Connect transfer for the selected account, unless the selection dialog was
 * dismissed first. It builds a client id and passes the captured context on to a
 * TonConnectTransferCallback. The task owns the key handle and closes it in finally, whether it
 * returns early, succeeds or throws.
 */
package org.telegram.ui.Wallet;

import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;

public final class TonConnectTransferTask implements Runnable {
    public final TonConnectSelectionDialog tonConnectSelectionDialog;
    public final WalletEngine2 walletEngine;
    /**
     * Closed at the end of run in every outcome.
     */
    public final KeyHandle selectedTonAccount;
    public final TonConnectTransfer tonConnectTransfer;
    public final TLRPC.User botUser;
    public final int accountId;
    public final WalletManager walletManager;
    public final WalletPagerSheet walletProvider;
    public final String referer;
    public final byte[] signature;
    public final byte[] data;
    public final ThemeDelegate resourcesProvider;

    public TonConnectTransferTask(TonConnectSelectionDialog tonConnectSelectionDialog, WalletEngine2 walletEngine, KeyHandle selectedTonAccount,
                                  TonConnectTransfer tonConnectTransfer, TLRPC.User botUser, int accountId, WalletManager walletManager,
                                  WalletPagerSheet walletProvider, String referer, byte[] signature, byte[] data,
                                  ThemeDelegate resourcesProvider) {
        this.tonConnectSelectionDialog = tonConnectSelectionDialog;
        this.walletEngine = walletEngine;
        this.selectedTonAccount = selectedTonAccount;
        this.tonConnectTransfer = tonConnectTransfer;
        this.botUser = botUser;
        this.accountId = accountId;
        this.walletManager = walletManager;
        this.walletProvider = walletProvider;
        this.referer = referer;
        this.signature = signature;
        this.data = data;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final void run() {
        TonConnectSelectionDialog tonConnectSelectionDialog = this.tonConnectSelectionDialog;
        WalletEngine2 walletEngine = this.walletEngine;
        KeyHandle selectedTonAccount = this.selectedTonAccount;
        WalletManager walletManager = this.walletManager;

        try {
            if (tonConnectSelectionDialog.dismissed) {
                // This return still goes through finally, so the handle is closed.
                return;
            }
            // Bot id 42 with random value -7 gives "widget:42:-7"; a new random long on each run
            // gives each attempt its own id.
            String clientId = "widget:" + this.botUser.id + ":" + Utilities.random.nextLong();
            // The handle is closed as soon as this call returns or throws.
            walletEngine.prepareTonConnectTransfer(selectedTonAccount, this.tonConnectTransfer, clientId,
                    new TonConnectTransferCallback(this.accountId, walletManager, this.walletProvider, tonConnectSelectionDialog,
                            this.referer, this.signature, this.data, this.resourcesProvider));
        } finally {
            selectedTonAccount.close();
        }
    }
}
