/*
 * Runnable that delivers a network reply on the thread it is posted to; which constructor was used
 * fixes the type. Type 0 reduces the response to a boolean for a consent OkCallback. Type 1
 * forwards text, response and error to DorveNoPhoneFlow.onStartResponse.
 */
package org.dorveno.auth;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public final class DorveNoConsentTask2 implements Runnable {
    public final int type;
    public final TLRPC.TL_error error;
    public final String text;
    public final Object callback;
    public final TLObject response;

    public DorveNoConsentTask2(String str, DorveNoConsent.OkCallback okCallback, TLObject tLObject, TLRPC.TL_error tL_error) {
        this.type = 0;
        this.response = tLObject;
        this.error = tL_error;
        this.text = str;
        this.callback = okCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((DorveNoConsent.OkCallback) this.callback).run(this.response instanceof TLRPC.TL_boolTrue);
                return;
            default:
                DorveNoPhoneFlow.onStartResponse((DorveNoPhoneFlow.SentCodeCallback) this.callback, this.text, this.response, this.error);
                return;
        }
    }

    /**
     * This constructor takes the callback first and the text second, the reverse of the type 0
     * constructor, and that order alone is what selects type 1.
     */
    public DorveNoConsentTask2(DorveNoPhoneFlow.SentCodeCallback sentCodeCallback, String str, TLObject tLObject, TLRPC.TL_error tL_error) {
        this.type = 1;
        this.response = tLObject;
        this.callback = sentCodeCallback;
        this.text = str;
        this.error = tL_error;
    }
}
