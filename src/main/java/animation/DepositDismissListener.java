package animation;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;

/**
 * The dismissal of a gift's deposit dialog, chosen by {@code kind}: 0 marks it dismissed, so a
 * reply still on its way is dropped, and drops a later ask for the payload that is waiting.
 */
public final class DepositDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final boolean[] dismissed;
    public final Runnable[] requestPing;

    public DepositDismissListener(int kind, boolean[] dismissed, Runnable[] requestPing) {
        this.kind = kind;
        this.dismissed = dismissed;
        this.requestPing = requestPing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind != 0) {
            return;
        }
        dismissed[0] = true;
        if (requestPing[0] != null) {
            AndroidUtilities.cancelRunOnUIThread(requestPing[0]);
            requestPing[0] = null;
        }
    }
}
