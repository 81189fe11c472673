/*
 * Maps mode to a document name and passes it with the context to DorveNoConsent.openDoc: 0 gives
 * consent.html and 1 gives terms.html.
 */
package org.dorveno.auth;

import android.content.Context;

/** Opens one of the consent documents, chosen by mode. */
public final class DorveNoConsentTask implements Runnable {
    public final int mode;
    public final Context context;

    public DorveNoConsentTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DorveNoConsent.openDoc(context, "consent.html");
                break;
            case 1:
                DorveNoConsent.openDoc(context, "terms.html");
                break;
            // Every other value, including negatives, falls through to privacy.html.
            default:
                DorveNoConsent.openDoc(context, "privacy.html");
                break;
        }
    }
}
