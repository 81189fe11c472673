/*
 * Passes the stored user to `ResultCallback2.acceptUser` on each click. Both switch branches make
 * the same call, so `mode` has no effect on the outcome.
 */
package app.gift;

import android.view.View;

import org.telegram.tgnet.TLRPC;

import app.countrypicker.ResultCallback2;

public final class UserClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultCallback2 handler;
    public final TLRPC.User user;

    public UserClickListener(ResultCallback2 handler, TLRPC.User user, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // Every mode value leads to `acceptUser` with the user captured at construction.
        switch (this.mode) {
            case 0:
                this.handler.acceptUser(this.user);
                break;
            default:
                this.handler.acceptUser(this.user);
                break;
        }
    }
}
