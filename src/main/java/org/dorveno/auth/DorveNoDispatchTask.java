/*
 * Carries one deferred result to the handler picked by mode, keeping three untyped slots that
 * run() casts back to each handler's expected types. The three constructors differ only in
 * argument order and declared types, and each stores its arguments by name into first, second and
 * third. The caller must therefore match the slot layout of the chosen mode. A mismatch shows up
 * only when run() executes, as a ClassCastException.
 */
package org.dorveno.auth;

import android.widget.EditText;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.e2_2;
import org.telegram.ui.ActionBar.t1_2;

/** Runs one of several DorveNo result handlers, chosen by mode. */
public final class DorveNoDispatchTask implements Runnable {
    /**
     * Modes: 0 consent status, 1 email send-code, 2 phone offers, 3 recovery, 4 to 6 DorveNoSafety
     * handlers, and any other value the passkey result on DorveNoStartView.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Generic form. The default branch needs first to be a DorveNoStartView, second an
     * auth.Authorization and third a String.
     */
    public DorveNoDispatchTask(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Response form: the TLObject reply goes to first, the callback or view to second and the
     * error to third, which is how modes 0 to 4 read them.
     */
    public DorveNoDispatchTask(Object second, TLObject first, TLRPC.TL_error third, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Form for modes 5 and 6: first holds the e2_2, and second holds the t1_2 or EditText that the
     * handler needs.
     */
    public DorveNoDispatchTask(e2_2 first, TLRPC.TL_error third, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A consent-status reply passes through as the status with a null error. Any other
                // first value, including null, is treated as a failure and passes only the error.
                if (first instanceof TL_dorveno_consentStatus) {
                    ((DorveNoConsent.StatusCallback) second).run((TL_dorveno_consentStatus) first, null);
                } else {
                    ((DorveNoConsent.StatusCallback) second).run(null, (TLRPC.TL_error) third);
                }
                break;
            case 1:
                ((DorveNoEmailView) second).handleSendCodeResult((TLObject) first, (TLRPC.TL_error) third);
                break;
            case 2:
                DorveNoPhoneFlow.onOffersResponse((DorveNoPhoneFlow.OffersCallback) second, (TLObject) first, (TLRPC.TL_error) third);
                break;
            case 3:
                ((DorveNoRecoverView) second).applyRecoverResult((TLObject) first, (TLRPC.TL_error) third);
                break;
            case 4:
                DorveNoSafety.onRotateResult((e2_2) second, (TLObject) first, (TLRPC.TL_error) third);
                break;
            case 5:
                DorveNoSafety.onAddEmailResult((e2_2) first, (TLRPC.TL_error) third, (t1_2) second);
                break;
            case 6:
                DorveNoSafety.onEmailCodeResult((e2_2) first, (TLRPC.TL_error) third, (EditText) second);
                break;
            default:
                ((DorveNoStartView) first).onPasskeyResult((TLRPC.auth_Authorization) second, (String) third);
                break;
        }
    }
}
