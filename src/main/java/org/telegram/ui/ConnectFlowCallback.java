package org.telegram.ui;

import org.telegram.messenger.ResultCallback2;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Wallet.ConnectCallback;
import org.telegram.ui.Wallet.DisconnectTask;
import org.telegram.ui.Wallet.TonConnectEvent;
import org.telegram.ui.Wallet.WalletPagerSheet;

import widget.LoadingButton;

/**
 * A step of a TON Connect flow that gets one result, by kind. 3: the answer to an app's request
 * in the approval sheet came back (null, or the error): the sheet's buttons and bulletins take it
 * (ConnectCallback's second mode: an error shows in the sheet, or over the app once the sheet is
 * gone; success closes the sheet), and after a success {@code next} offers the following request.
 */
public final class ConnectFlowCallback implements ResultCallback2 {
    public final int kind;
    public final LoadingButton primaryButton;
    public final LoadingButton secondaryButton;
    public final WalletPagerSheet sheet;
    public final ThemeDelegate resourceProvider;
    public final DisconnectTask next;
    public final TonConnectEvent event;

    public ConnectFlowCallback(LoadingButton primaryButton, LoadingButton secondaryButton, WalletPagerSheet sheet,
            ThemeDelegate resourceProvider, DisconnectTask next, TonConnectEvent event, int kind) {
        this.kind = kind;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.sheet = sheet;
        this.resourceProvider = resourceProvider;
        this.next = next;
        this.event = event;
    }

    @Override
    public void onResult(Object error) {
        if (kind == 3) {
            // The approval may be sent again after an error while the request is open.
            new ConnectCallback(primaryButton, secondaryButton, sheet, new boolean[]{!sheet.isShowing()}, resourceProvider,
                    event, new boolean[]{true}).onResult(error);
            if (error == null) {
                next.run();
            }
        }
    }
}
