/*
 * Routes clicks to the owning DorveNoPhoneOauthView: mode 0 calls startButtonClicked and every
 * other value calls backButtonClicked.
 */
package org.dorveno.auth;

import android.view.View;

public final class DorveNoOauthClickListener implements View.OnClickListener {
    public final int mode;
    public final DorveNoPhoneOauthView view;

    public DorveNoOauthClickListener(DorveNoPhoneOauthView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // this.view is the owner, while the parameter view is the clicked widget that
                // shadows it.
                this.view.startButtonClicked(view);
                break;
            default:
                this.view.backButtonClicked(view);
                break;
        }
    }
}
