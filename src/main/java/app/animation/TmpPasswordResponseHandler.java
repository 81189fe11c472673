package app.animation;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.TwoStepVerificationActivity;

/**
 * The answer to account.getTmpPassword: handed to the UI thread as a {@link TwoStepPasswordRunnable}
 * of mode 0. {@code kind} 0 is the only kind.
 */
public final class TmpPasswordResponseHandler implements RequestDelegate {
    public final TmpPasswordFlow controller;
    public final TwoStepVerificationActivity activity;
    public final boolean fromSettings;

    public TmpPasswordResponseHandler(TmpPasswordFlow controller, TwoStepVerificationActivity activity, boolean fromSettings, int kind) {
        this.controller = controller;
        this.activity = activity;
        this.fromSettings = fromSettings;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        AndroidUtilities.runOnUIThread(new TwoStepPasswordRunnable(controller, response, activity, fromSettings, error));
    }
}
