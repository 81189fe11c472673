/*
 * Cancels pending network requests of one account when a dialog is cancelled, then runs an
 * optional follow-up. Mode 0 cancels every nonzero id in the array; mode 1 cancels only the first
 * id.
 */
package org.telegram.ui.Components;

import android.content.DialogInterface;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.CancelRunnable;

public final class RequestCancelListener
implements DialogInterface.OnCancelListener {

    public final int[] requestIds;
    public final int accountId;
    public final Runnable onDone;

    public final int mode;
    
    public RequestCancelListener(int[] req, int account, Runnable done) {
        mode = 0;
        requestIds = req;
        accountId = account;
        onDone = done;
    }

    public RequestCancelListener(int account, int[] req, CancelRunnable done) {
        mode = 1;
        accountId = account;
        requestIds = req;
        onDone = done;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        switch (mode) {
            case 0:
                for (int request : requestIds) {
                    // Zero entries are skipped.
                    if (request != 0) {
                        ConnectionsManager.getInstance(accountId).cancelRequest(request, true);
                    }
                }
                break;
            default:
                // Only index 0 is read, so an empty array throws ArrayIndexOutOfBoundsException.
                ConnectionsManager.getInstance(accountId).cancelRequest(requestIds[0], true);
                break;
        }
        // The follow-up runs after the cancel calls in both modes, and is skipped when it is null.
        if (onDone != null) {
            onDone.run();
        }
    }
}
