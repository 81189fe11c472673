/*
 * One callback class serves two steps of a connect confirmation, and the constructor used fixes
 * mode. Mode 0 receives the user's Boolean answer, locks both buttons, shows loading on one and
 * calls walletState.submit with a ConnectFlowCallback. Mode 1 receives the submit's error text:
 * null dismisses the sheet, otherwise the error is shown and the buttons may be re-enabled.
 * payload and pending hold different types per mode, and onResult casts them to match.
 */
package org.telegram.ui.Wallet;

import org.telegram.messenger.ResultCallback2;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.WalletBulletins;
import org.telegram.ui.ConnectFlowCallback;
import widget.LoadingButton;

public final class ConnectCallback implements ResultCallback2 {
    /**
     * 0 runs the answer-submitting branch; any other value falls into the error branch of
     * onResult.
     */
    public final int mode;
    /**
     * Holds a WalletState in mode 0 and the approve boolean[] in mode 1; pending likewise holds a
     * DisconnectTask or the deferred boolean[].
     */
    public final Object payload;
    public final Object pending;
    public final LoadingButton primaryButton;
    public final LoadingButton secondaryButton;
    public final WalletPagerSheet controller;
    public final ThemeDelegate resourceProvider;
    public final TonConnectEvent form;

    // Mode 0: submits the chosen answer
    public ConnectCallback(LoadingButton primaryButton, LoadingButton secondaryButton,
                           WalletState walletState, TonConnectEvent form, WalletPagerSheet controller,
                           ThemeDelegate resourceProvider, DisconnectTask disconnectTask) {
        this.mode = 0;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.payload = walletState;
        this.form = form;
        this.controller = controller;
        this.resourceProvider = resourceProvider;
        this.pending = disconnectTask;
    }

    // Mode 1: handles the error text of the submit
    public ConnectCallback(LoadingButton primaryButton, LoadingButton secondaryButton,
                           WalletPagerSheet controller, boolean[] approve, ThemeDelegate resourceProvider,
                           TonConnectEvent form, boolean[] deferred) {
        this.mode = 1;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.controller = controller;
        this.payload = approve;
        this.resourceProvider = resourceProvider;
        this.form = form;
        this.pending = deferred;
    }

    @Override
    public void onResult(Object result) {
        switch (mode) {
            case 0:
                WalletState walletState = (WalletState) payload;
                DisconnectTask disconnectTask = (DisconnectTask) pending;
                // Unboxing a null result here would throw.
                Boolean approve = (Boolean) result;
                // Both buttons are disabled before submitting, so a second answer cannot be sent
                // while this one is pending.
                primaryButton.setEnabled(false);
                secondaryButton.setEnabled(false);
                // An approve answer shows loading on the secondary button and a reject answer
                // shows it on the primary one.
                LoadingButton target = approve ? secondaryButton : primaryButton;
                target.setLoading(true);
                walletState.submit(form, approve, new ConnectFlowCallback(primaryButton, secondaryButton, controller, resourceProvider, disconnectTask, form, 3));
                break;
            default:
                boolean[] approveFlags = (boolean[]) payload;
                boolean[] deferredFlags = (boolean[]) pending;
                final String error = (String) result;
                // Loading is cleared on both buttons whatever the outcome.
                primaryButton.setLoading(false);
                secondaryButton.setLoading(false);
                // A null error counts as success and closes the sheet.
                if (error == null) {
                    controller.dismiss();
                    break;
                } else if (approveFlags[0]) {
                    WalletBulletins.showError(error);
                } else {
                    WalletBulletins.showErrorIn(error, controller.containerView, resourceProvider);
                    // Buttons come back only while the form is unhandled; the primary one also
                    // needs deferredFlags[0], the secondary one needs the form not yet confirmed.
                    primaryButton.setEnabled(!form.handled && deferredFlags[0]);
                    secondaryButton.setEnabled(!form.handled && !form.confirmed);
                }
                break;
        }
    }
}
