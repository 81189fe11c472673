package app.animation;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.TwoStepVerificationActivity;

/**
 * Gets the account's temporary password for the two-step password typed on a password screen:
 * account.getPassword for the current salt, then account.getTmpPassword with the proof of the
 * password (see {@link TwoStepPasswordRunnable}); the temporary password is kept in the account's
 * UserConfig. {@link #onReady} runs once it is kept.
 */
public class TmpPasswordFlow {
    public final int currentAccount;
    /** Runs on the UI thread once the temporary password is kept; may be null. */
    public final Runnable onReady;

    public TmpPasswordFlow(int currentAccount, Runnable onReady) {
        this.currentAccount = currentAccount;
        this.onReady = onReady;
    }

    /**
     * Asks for the temporary password for what was typed on {@code activity}
     * ({@link TwoStepVerificationActivity#enteredPassword}); {@code fromSettings} keeps the screen
     * open afterwards.
     */
    public void requestTmpPassword(TwoStepVerificationActivity activity, boolean fromSettings) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TL_account.getPassword(), (response, error) ->
                AndroidUtilities.runOnUIThread(new TwoStepPasswordRunnable(this, error, activity, response, fromSettings)));
    }

    /**
     * The temporary password came and is kept: the password screen closes unless it was opened from
     * the settings, then {@code then} (or, when null, {@link #onReady}) runs.
     */
    public void continueWithTmpPassword(byte[] tmpPassword, TwoStepVerificationActivity activity, boolean fromSettings, Runnable then) {
        if (activity != null && !fromSettings) {
            activity.finishFragment();
        }
        Runnable next = then != null ? then : onReady;
        if (next != null) {
            next.run();
        }
    }

    /** The server refused the password: the screen shows why and waits for another one. */
    public void onTmpPasswordError(TLRPC.TL_error error, TwoStepVerificationActivity activity, boolean fromSettings) {
        if (activity != null && activity.fragmentView != null) {
            activity.onCheckFailed(error != null ? error.text : null);
        }
    }
}
