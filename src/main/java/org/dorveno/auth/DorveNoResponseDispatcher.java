/*
 * RequestDelegate that routes a reply by type. Types 0, 2 and 3 post the reply to the UI thread in
 * a DorveNoDispatchTask with the same task type, and every higher type uses task type 4. Type 1
 * instead calls the email view directly on whatever thread delivered the reply, so any thread
 * switch is up to scheduleSendCodeResult.
 */
package org.dorveno.auth;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

public final class DorveNoResponseDispatcher implements RequestDelegate {
    public final int type;
    public final Object target;

    public DorveNoResponseDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // org.telegram.tgnet.RequestDelegate
    public final void run(TLObject tLObject, TLRPC.TL_error tL_error) {
        switch (this.type) {
            case 0:
                AndroidUtilities.runOnUIThread(new DorveNoDispatchTask(this.target, tLObject, tL_error, 0));
                return;
            case 1:
                ((DorveNoEmailView) this.target).scheduleSendCodeResult(tLObject, tL_error);
                return;
            case 2:
                AndroidUtilities.runOnUIThread(new DorveNoDispatchTask(this.target, tLObject, tL_error, 2));
                return;
            case 3:
                AndroidUtilities.runOnUIThread(new DorveNoDispatchTask(this.target, tLObject, tL_error, 3));
                return;
            default:
                // Types 4 and up all map to task type 4, so the target must suit that task.
                AndroidUtilities.runOnUIThread(new DorveNoDispatchTask(this.target, tLObject, tL_error, 4));
                return;
        }
    }
}
