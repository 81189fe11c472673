package org.dorveno.auth;

import android.view.View;

/**
 * Type 0 is the open button, which is handed the clicked view, and any other value is the leave
 * action.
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
                this.target.handleOpenClick(view);
                return;
            default:
                this.target.leave();
                return;
        }
    }
}
