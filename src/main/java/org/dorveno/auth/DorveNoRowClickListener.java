/*
 * Click listener for three row or button cases. Type 0 toggles a consent row's checkbox, type 1
 * forwards the clicked view to DorveNoNameActivity's continue action, and any other type presses
 * the recover view's button.
 */
package org.dorveno.auth;

import android.view.View;

public final class DorveNoRowClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must match the class its type casts to, or the click throws ClassCastException.
     */
    public DorveNoRowClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((DorveNoConsent.ConsentRow) this.target).checkBox.toggle();
                return;
            case 1:
                ((DorveNoNameActivity) this.target).onContinueClick(view);
                return;
            default:
                ((DorveNoRecoverView) this.target).onButton();
                return;
        }
    }
}
