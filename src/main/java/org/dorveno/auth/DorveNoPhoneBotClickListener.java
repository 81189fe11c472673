package org.dorveno.auth;

import android.view.View;

/**
 * Type 0 is the open button and any other value is the leave action. Both forward the clicked
 * view.
 */
public final class DorveNoPhoneBotClickListener implements View.OnClickListener {
    public final int type;
    public final DorveNoPhoneBotView target;

    public DorveNoPhoneBotClickListener(DorveNoPhoneBotView dorveNoPhoneBotView, int i) {
        this.type = i;
        this.target = dorveNoPhoneBotView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DorveNoPhoneBotView.onOpenButtonClick(this.target, view);
                return;
            default:
                DorveNoPhoneBotView.onLeaveClick(this.target, view);
                return;
        }
    }
}
