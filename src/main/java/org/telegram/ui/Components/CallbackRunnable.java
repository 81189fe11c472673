/*
 * Defers one of three actions on a string value until run: mode 0 reports the value to the
 * callback with Boolean.FALSE and skips a null callback, mode 1 hands callback and value to
 * WalletEngine2.resolveAsync, and every other mode goes to validateAsync.
 */
package org.telegram.ui.Components;

import org.telegram.messenger.ResultCallback;
import org.telegram.ui.Wallet.WalletEngine2;

public final class CallbackRunnable implements Runnable {

    public final ResultCallback callback;
    public final String value;
    public final int mode;

    public CallbackRunnable(String v, int m, ResultCallback c) {
        mode = m;
        callback = c;
        value = v;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (callback != null) {
                    callback.onResult(value, Boolean.FALSE);
                }
                break;
            case 1:
                WalletEngine2.resolveAsync(callback, value);
                break;
            default:
                WalletEngine2.validateAsync(callback, value);
                break;
        }
    }
}
