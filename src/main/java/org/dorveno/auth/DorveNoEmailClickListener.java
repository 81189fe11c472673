package org.dorveno.auth;

import android.view.View;

/**
 * Type 0 is the primary button and any other value toggles the mode. Both forward the clicked view
 * to DorveNoEmailView.
 */
public final class DorveNoEmailClickListener implements View.OnClickListener {
    public final int type;
    public final DorveNoEmailView target;

    public DorveNoEmailClickListener(DorveNoEmailView dorveNoEmailView, int i) {
        this.type = i;
        this.target = dorveNoEmailView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.target.handlePrimaryClick(view);
                return;
            default:
                this.target.handleModeToggle(view);
                return;
        }
    }
}
