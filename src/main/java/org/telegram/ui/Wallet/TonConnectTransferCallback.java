package org.telegram.ui.Wallet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ToastFactory;

/**
 * Gets a transfer a bot's page asked for, prepared and signed by the engine
 * (WalletEngine2.prepareTonConnectTransfer), or the error of preparing it, and sends it unless
 * the selection dialog was dismissed: the sent transfer becomes one of the wallet's pending
 * transfers, kept as the dialog's {@code sent}, and the dialog closes; an error shows at the bottom of the sheet. The page's request
 * (referer, signature, data) stays with it for the answer to the page.
 */
public final class TonConnectTransferCallback implements SendCallback<TL_wallet.sendTransfer, String> {
    public final int accountId;
    public final WalletManager walletManager;
    public final WalletPagerSheet sheet;
    public final TonConnectSelectionDialog dialog;
    public final String referer;
    public final byte[] signature;
    public final byte[] data;
    public final ThemeDelegate resourcesProvider;

    public TonConnectTransferCallback(int accountId, WalletManager walletManager, WalletPagerSheet sheet,
            TonConnectSelectionDialog dialog, String referer, byte[] signature, byte[] data, ThemeDelegate resourcesProvider) {
        this.accountId = accountId;
        this.walletManager = walletManager;
        this.sheet = sheet;
        this.dialog = dialog;
        this.referer = referer;
        this.signature = signature;
        this.data = data;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void run(TL_wallet.sendTransfer transfer, String error) {
        if (dialog.dismissed) {
            return;
        }
        if (transfer == null) {
            ToastFactory.showErrorIn(error, sheet.containerView, resourcesProvider);
            return;
        }
        ConnectionsManager.getInstance(accountId).sendRequest(transfer, (response, sendError) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TL_wallet.walletTransaction) {
                dialog.sent = (TL_wallet.walletTransaction) response;
                walletManager.pendingTransfers.add(new PendingTransfer(dialog.sent));
                NotificationCenter.getInstance(accountId).postNotificationName(NotificationCenter.walletActionsUpdated);
                dialog.dismiss();
            } else {
                ToastFactory.showErrorIn(sendError != null ? sendError.text : null, sheet.containerView, resourcesProvider);
            }
        }));
    }
}
