/*
 * Start-screen click listener: type 0 starts guest sign-in and any other type starts passkey login
 * on the held DorveNoStartView. The clicked view itself is not used.
 */
package org.dorveno.auth;

import android.view.View;

public final class DorveNoStartClickListener implements View.OnClickListener {
    public final int type;
    public final DorveNoStartView target;

    public DorveNoStartClickListener(DorveNoStartView dorveNoStartView, int i) {
        this.type = i;
        this.target = dorveNoStartView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.target.startGuest();
                return;
            default:
                this.target.passkeyLogin();
                return;
        }
    }
}
