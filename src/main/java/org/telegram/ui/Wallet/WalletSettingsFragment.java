package org.telegram.ui.Wallet;

import org.telegram.messenger.ResultCallback2;
import org.telegram.ui.ActionBar.BaseFragment;

/** The wallet's settings screen; it gets the keys it works on from the secure storage. */
public class WalletSettingsFragment extends BaseFragment {
    /** The storage the screen's last key came from. */
    public SecureStorage storage;

    /**
     * A key the screen asked for was read from storage: a screen already closed wipes it; else
     * the screen keeps the storage and the callback gets the key (null when it could not be read).
     */
    public static void handleKeyLoaded(WalletSettingsFragment fragment, ResultCallback2 callback, SecureStorage storage,
            KeyHandle key) {
        if (fragment.isFinished) {
            if (key != null) {
                key.close();
            }
            return;
        }
        fragment.storage = storage;
        callback.onResult(key);
    }
}
