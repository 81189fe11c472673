/*
 * RequestDelegate that turns a reply into a UI-thread task, with the type deciding how its two
 * Object fields are cast. Types 0 and 1 build a DorveNoConsentTask2, for consent and start-code
 * replies. Types 2 and above build a DorveNoDispatchTask with an e2_2 first, and the TLObject
 * response is not passed on.
 */
package org.dorveno.auth;

import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionSheet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.e2_2;

public final class DorveNoResponseHandler implements RequestDelegate {
    public final int type;
    public final Object first;
    public final Object second;

    public DorveNoResponseHandler(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // org.telegram.tgnet.RequestDelegate
    public final void run(TLObject tLObject, TLRPC.TL_error tL_error) {
        switch (this.type) {
            case 0:
                AndroidUtilities.runOnUIThread(new DorveNoConsentTask2((String) this.first, (DorveNoConsent.OkCallback) this.second, tLObject, tL_error));
                return;
            case 1:
                // Passing the callback first is what makes the constructed DorveNoConsentTask2
                // type 1.
                AndroidUtilities.runOnUIThread(new DorveNoConsentTask2((DorveNoPhoneFlow.SentCodeCallback) this.second, (String) this.first, tLObject, tL_error));
                return;
            case 2:
                // Type 2 maps to task type 5 and every higher type to task type 6.
                AndroidUtilities.runOnUIThread(new DorveNoDispatchTask((e2_2) this.first, tL_error, this.second, 5));
                return;
            default:
                AndroidUtilities.runOnUIThread(new DorveNoDispatchTask((e2_2) this.first, tL_error, this.second, 6));
                return;
        }
    }

    /**
     * Type 1 constructor: first holds the string and second the SentCodeCallback, the same layout
     * that case 1 casts back.
     */
    public DorveNoResponseHandler(DorveNoPhoneFlow.SentCodeCallback sentCodeCallback, String str) {
        this.type = 1;
        this.second = sentCodeCallback;
        this.first = str;
    }
}
