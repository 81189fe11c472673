/*
 * Runs one of two steps of a temporary-password flow on a TmpPasswordFlow controller; which
 * constructor is used fixes the mode. Mode 0 handles the temporary-password reply: it saves the
 * reply to UserConfig and continues, or reports the error. Mode 1 handles the fetched password
 * settings: it builds an SRP check and requests a temporary password, and
 * TmpPasswordResponseHandler handles the reply.
 */
package app.animation;

import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.TwoStepVerificationActivity;

public final class TwoStepPasswordRunnable implements Runnable {
    public final int mode;
    public final TmpPasswordFlow controller;
    public final TLObject response;
    public final TwoStepVerificationActivity activity;
    public final boolean fromSettings;
    public final TLRPC.TL_error error;

    public TwoStepPasswordRunnable(TmpPasswordFlow controller, TLObject response, TwoStepVerificationActivity activity, boolean fromSettings, TLRPC.TL_error error) {
        mode = 0;
        this.controller = controller;
        this.response = response;
        this.activity = activity;
        this.fromSettings = fromSettings;
        this.error = error;
    }

    public TwoStepPasswordRunnable(TmpPasswordFlow controller, TLRPC.TL_error error, TwoStepVerificationActivity activity, TLObject response, boolean fromSettings) {
        mode = 1;
        this.controller = controller;
        this.error = error;
        this.activity = activity;
        this.response = response;
        this.fromSettings = fromSettings;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Any other response, including null, is passed to the error handler.
                if (response instanceof TL_account.tmpPassword) {
                    TL_account.tmpPassword tmpPassword = (TL_account.tmpPassword) response;

                    // Stored and saved before continuing, so code reached through
                    // continueWithTmpPassword can read it from UserConfig.
                    UserConfig.getInstance(controller.currentAccount).tmpPassword = tmpPassword;
                    UserConfig.getInstance(controller.currentAccount).saveConfig(false);

                    controller.continueWithTmpPassword(tmpPassword.tmp_password, activity, fromSettings, null);
                } else {
                    controller.onTmpPasswordError(error, activity, fromSettings);
                }
                break;
            default:
                // With an error, or with no activity, mode 1 does nothing.
                boolean ok = error == null;
                if (ok) {
                    if (activity != null) {
                        activity.currentPassword = (TL_account.Password) response;
                        // The new algorithm is initialised before getNewSrpPassword builds the
                        // check from it.
                        TwoStepVerificationActivity.initPasswordNewAlgo(activity.currentPassword);
                        TLRPC.TL_inputCheckPasswordSRP inputCheckPassword = activity.getNewSrpPassword();

                        TL_account.getTmpPassword req = new TL_account.getTmpPassword();
                        req.password = inputCheckPassword;
                        // Requests a validity period of 600 seconds, that is, ten minutes.
                        req.period = 10 * 60;

                        ConnectionsManager.getInstance(controller.currentAccount).sendRequest(req, new TmpPasswordResponseHandler(controller, activity, fromSettings, 0));
                    }
                }
                break;
        }
    }
}
