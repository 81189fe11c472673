package org.dorveno.auth;

import android.view.View;

/**
 * Type 0 submits the code and any other value goes back to the provider picker, where a new code
 * can be asked for. Both forward the clicked view.
 */
public final class DorveNoPhoneCodeClickListener implements View.OnClickListener {
    public final int type;
    public final DorveNoPhoneCodeView target;

    public DorveNoPhoneCodeClickListener(DorveNoPhoneCodeView dorveNoPhoneCodeView, int i) {
        this.type = i;
        this.target = dorveNoPhoneCodeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.target.onVerifyClicked(view);
                return;
            default:
                this.target.onBackClicked(view);
                return;
        }
    }
}
