package app.actions;

import app.animation.TwoStepPasswordFlow;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.LoadingDialog;

/** A step of a gift action on the UI thread, by kind: 13 shows a fetched unique gift, 14 closes the loading dialog. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                // The gift sheet shows the unique gift that was fetched.
                TwoStepPasswordFlow flow = (TwoStepPasswordFlow) target;
                flow.uniqueGift = (TL_stars.TL_starGiftUnique) ((TL_stars.TL_payments_uniqueStarGift) argument).gift;
                flow.savedGift = null;
                break;
            case 14:
                // The request is over: its loading dialog goes.
                ((LoadingDialog) target).dismiss();
                break;
            default:
                break;
        }
    }
}
