package org.dorveno.auth;

import android.view.View;

/**
 * Type 0 toggles a consent row, type 1 continues from the name screen, and anything else is the
 * recover view's button. The target must match.
 */
public final class DorveNoRowClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DorveNoRowClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DorveNoConsent.ConsentRow.toggle((DorveNoConsent.ConsentRow) this.target, view);
                return;
            case 1:
                DorveNoNameActivity.onContinueClick((DorveNoNameActivity) this.target, view);
                return;
            default:
                DorveNoRecoverView.onButtonClick((DorveNoRecoverView) this.target, view);
                return;
        }
    }
}
