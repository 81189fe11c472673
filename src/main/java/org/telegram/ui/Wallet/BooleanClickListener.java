/*
 * Turns a view click into a yes or no answer for a ConnectCallback: kind 0 reports Boolean.FALSE
 * to the owner, and any other kind reports Boolean.TRUE.
 */
package org.telegram.ui.Wallet;

import android.view.View;

public final class BooleanClickListener implements View.OnClickListener {
    public final int kind;
    public final ConnectCallback owner;

    public BooleanClickListener(ConnectCallback connectCallback, int i) {
        this.kind = i;
        this.owner = connectCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onResult(Boolean.FALSE);
                return;
            // Any kind other than 0, including negative values, counts as a yes.
            default:
                this.owner.onResult(Boolean.TRUE);
                return;
        }
    }
}
