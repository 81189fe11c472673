package org.telegram.ui;

import org.telegram.messenger.s10;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.ActionBarDialog;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The account's passkeys came after {@code passkey} was made (kind 3): the passkey sheet
 * {@code alert} closes and the passkeys screen opens with them.
 */
public final class PasskeyRequestCallback implements s10<TL_account.passkeys, TLRPC.TL_error> {
    public final ActionBarDialog alert;

    public PasskeyRequestCallback(ActionBarDialog alert, TL_account.Passkey passkey, String error, int kind) {
        this.alert = alert;
    }

    @Override
    public void a(TL_account.passkeys response, TLRPC.TL_error error) {
        alert.dismiss();
        BaseFragment fragment = LaunchActivity.T();
        if (response != null && fragment != null) {
            fragment.presentFragment(new PasskeysActivity(response.passkeys));
        }
    }
}
