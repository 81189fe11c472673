/*
 * Delivers one asynchronous result through z10.a and handles it by type code with a stored target,
 * extra object and long. Type 0 checks a boost status against a level from MessagesController, 1
 * records a Long in DataSettingsActivity, 2 runs a continuation directly or through a controller
 * call when bot_participant is set, and the default hands the result to ProfileActivity.i0. The
 * long is a start time in milliseconds only in type 1; the other types pass it on as an argument.
 */
package app.animation;

import android.content.Context;

import app.callbacks.BoostStatusCallback;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.z10;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_payments;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.t1_2;
import org.telegram.ui.DataSettingsActivity;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.ue_2;
import org.telegram.ui.xs;
import org.telegram.ui.zv;
import org.telegram.ui.zw;

public final class ResultCallback3 implements z10 {
    public final Object extra;
    public final long startTime;
    public final Object target;
    public final int type;

    public ResultCallback3(Object object, Object object2, long j, int i) {
        this.type = i;
        this.target = object;
        this.extra = object2;
        this.startTime = j;
    }

    @Override
    public final void a(Object object) {
        long j;
        switch (this.type) {
            case 0:
                TwoStepPasswordFlow twoStepPasswordFlow = (TwoStepPasswordFlow) this.target;
                MessagesController messagesController = (MessagesController) this.extra;
                TL_stories.TL_premium_boostsStatus boostsStatus = (TL_stories.TL_premium_boostsStatus) object;
                // A null status or a level at or above v5 ends the flow with proceed(true); e.g.
                // level 2 with v5 at 3 instead passes the status on to G0().b with a
                // BoostStatusCallback.
                if (boostsStatus == null || boostsStatus.level >= messagesController.v5) {
                    twoStepPasswordFlow.actionButton.setLoading(false);
                    twoStepPasswordFlow.proceed(true);
                    return;
                } else {
                    messagesController.G0().b(this.startTime, boostsStatus, new BoostStatusCallback(twoStepPasswordFlow, boostsStatus, this.startTime, messagesController, 1));
                    return;
                }
            case 1:
                DataSettingsActivity dataSettingsActivity = (DataSettingsActivity) this.target;
                xs progressView = (xs) this.extra;
                Long l = (Long) object;
                AndroidUtilities.r(progressView);
                boolean z = true;
                // W latches: once true it stays true, and it also becomes true when the result
                // arrives more than 120 ms after startTime; a result 50 ms in with W false keeps
                // it false.
                if (dataSettingsActivity.W || System.currentTimeMillis() - this.startTime > 120) {
                    z = true;
                } else {
                    z = false;
                }
                dataSettingsActivity.W = z;
                dataSettingsActivity.Y = l;
                dataSettingsActivity.X = false;
                // s0(s) runs only when a is non-null and s is zero or more.
                if (!(dataSettingsActivity.a == null || dataSettingsActivity.s < 0)) {
                    dataSettingsActivity.s0(dataSettingsActivity.s);
                }
                return;
            case 2:
                zv owner = (zv) this.target;
                t1_2 progressDialog = (t1_2) this.extra;
                Runnable runnable = (Runnable) object;
                progressDialog.r(150);
                zw chatFragment = owner.b;
                // bot_participant is a Boolean: null or false runs the continuation at once, while
                // true first goes through the controller's m call with user I, which receives the
                // runnable and a ue_2 wrapping it.
                if (chatFragment.H.bot_participant == null || !chatFragment.H.bot_participant.booleanValue()) {
                    runnable.run();
                } else {
                    TLRPC.User user = chatFragment.getMessagesController().a2(chatFragment.I);
                    MessagesController messagesController2 = chatFragment.getMessagesController();
                    j = this.startTime;
                    messagesController2.m(j, user, 0, null, chatFragment, false, runnable, new ue_2(6, runnable), null);
                }
                return;
            default:
                ProfileActivity.i0((ProfileActivity) this.target, (Context) this.extra, this.startTime, (TL_payments.connectedBotStarRef) object);
                return;
        }
    }
}
