/*
 * Runs one of three deferred actions on a thread chosen by the caller, picked by the state that
 * each constructor fixes. State 0 ends a subscription request in the UI: it stops the button
 * spinner, closes the progress dialog, reloads subscriptions and shows a notice. State 1 applies a
 * message deletion through MessageActionHelper and then closes that helper's task. Every other
 * state, which only the camera constructor sets as 2, finalizes a preview recording and then
 * either replaces the preview or hands the file to a save task. The Object fields hold different
 * types per state, so run casts them by state.
 */
package app.animation;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import camera.CameraController2;
import camera.CameraErrorTask;
import camera.PreviewListener;
import camera.PreviewOutput;
import camera.PreviewSaveTask;
import widget.LoadingButton;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageActionHelper;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.NoticeFactory;
import org.telegram.ui.LaunchActivity;
import util.FileUtil;

public final class BackgroundActionTask implements Runnable {
    /**
     * Set to 0, 1 or 2 by the constructor used. run treats every value other than 0 and 1 as the
     * camera branch.
     */
    public final int state;
    /**
     * Holds a LoadingButton, a MessageActionHelper or a CameraController2, depending on state.
     * first, second and third are typed per state in the same way.
     */
    public final Object target;
    public final Object first;
    /**
     * In state 0 it is passed to SubscriptionsLoader.getInstance. In state 1 it keys removeTask
     * and finishTask. In the camera state it is passed on to replaceWithPreview.
     */
    public final int number;
    public final Object second;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object third;

    public BackgroundActionTask(int number, LoadingButton button, TLObject peer, TL_stars.StarsSubscription subscription,
            boolean firstFlag, boolean secondFlag, AlertDialog[] dialogs) {
        this.state = 0;
        this.target = button;
        this.first = dialogs;
        this.number = number;
        this.firstFlag = firstFlag;
        this.second = subscription;
        this.secondFlag = secondFlag;
        this.third = peer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.state) {
            case 0:
                ((LoadingButton) this.target).setLoading(false);
                // Slot 0 may be empty when no progress dialog was shown. The check avoids a
                // NullPointerException in that case.
                if (((AlertDialog[]) this.first)[0] != null) {
                    ((AlertDialog[]) this.first)[0].dismiss();
                }
                SubscriptionsLoader.getInstance(this.number, false).reload();
                BaseFragment baseFragmentT = LaunchActivity.T();
                if (baseFragmentT != null) {
                    String str = ((TL_stars.StarsSubscription) this.second).title;
                    // The first matching rule wins. firstFlag with a non-empty title gives the
                    // renewed-premium text. Otherwise secondFlag with a title gives the premium
                    // text. Anything else gives the plain text, which uses the date and drops the
                    // title. Example: firstFlag false, secondFlag true and title "Club" select
                    // StarsSubscriptionPremiumAlert, filled with until_date and "Club".
                    if (this.firstFlag && !TextUtils.isEmpty(str)) {
                        str = LocaleController.formatString(null, null, R.string.StarsSubscriptionRenewedPremiumAlert, LocaleController.formatDate(((TL_stars.StarsSubscription) this.second).until_date, false), str);
                    } else if (this.secondFlag && !TextUtils.isEmpty(str)) {
                        str = LocaleController.formatString(null, null, R.string.StarsSubscriptionPremiumAlert, LocaleController.formatDate(((TL_stars.StarsSubscription) this.second).until_date, false), str);
                    } else {
                        str = LocaleController.formatString(null, null, R.string.StarsSubscriptionAlert, LocaleController.formatDate(((TL_stars.StarsSubscription) this.second).until_date, false));
                    }
                    // The notice is skipped when LaunchActivity.T() returns null, but the reload
                    // above has already run.
                    NoticeFactory.of(baseFragmentT).createUsersNotice(Collections.singletonList((TLObject) this.third), LocaleController.getString(R.string.StarsSubscriptionAlertTitle, null), AndroidUtilities.formatText(str), null).show(false);
                }
                break;
            case 1: {
                MessageActionHelper helper = (MessageActionHelper) this.target;
                int flag = this.firstFlag ? 1 : 0;
                TLRPC.Message message = (TLRPC.Message) this.first;
                ArrayList messages = (ArrayList) this.second;
                int mode = this.secondFlag ? 1 : 0;
                ArrayList ids = (ArrayList) this.third;
                // The message id is used only when firstFlag is set and a message exists. Example:
                // flag 1 and message id 42 give 42. Flag 0, or a null message, gives 0, and
                // dialogId then also falls back to 0.
                int messageId = flag != 0 && message != null ? message.id : 0;
                long dialogId = message != null ? message.dialog_id : 0;
                helper.getMessagesController()
                        .deleteMessages(messages, null, null, dialogId, false, mode, false, 0L, null, 0, mode == 0 && flag != 0, messageId);
                helper.getMessagesController().processDeletedMessages(flag, dialogId, ids);
                helper.getMediaDataController().invalidateDialog(dialogId);
                // The task is removed before finishTask reports the mode. finishTask receives true
                // when secondFlag was set.
                helper.removeTask(this.number);
                helper.finishTask(this.number, mode != 0);
                break;
            }
            default: {
                CameraController2 controller = (CameraController2) this.target;
                PreviewOutput output = (PreviewOutput) this.first;
                boolean replace = this.firstFlag;
                File file = (File) this.second;
                // Start point for the elapsed time written to the debug log below.
                long startTime = System.nanoTime();
                try {
                    output.finish();
                    controller.log.debug("preview output finalized: size=" + output.file.length()
                            + ", replace=" + replace + ", elapsedMs=" + CameraController2.elapsedMs(startTime));
                    controller.onPreviewFinished();
                    if (replace) {
                        int frameCount;
                        // frameCount is read while holding output's own monitor. A value written
                        // under that same lock is therefore seen here.
                        synchronized (output) {
                            frameCount = output.frameCount;
                        }
                        controller.replaceWithPreview(file, frameCount, controller.previewWidth, controller.previewHeight,
                                this.secondFlag, this.number);
                    } else {
                        // fall back to the default duration when none was recorded
                        long duration = controller.recordedDuration;
                        if (duration <= 0L) {
                            duration = controller.fallbackDuration;
                        }
                        // In save mode output.file is handed to PreviewSaveTask on the executor.
                        // For that reason the finally block deletes it only in replace mode.
                        controller.executor.execute(new PreviewSaveTask(controller, (PreviewListener) this.third, output.file, duration, true));
                    }
                    // This is reached only when nothing above threw. After an exception
                    // pendingOutput keeps its value.
                    controller.pendingOutput = null;
                } catch (Exception e) {
                    // Failures are posted to the controller's handler with code 0 instead of being
                    // thrown off this thread.
                    controller.handler.post(new CameraErrorTask(controller, e, 0));
                } finally {
                    // Runs on success and on failure. The separate file is always removed when
                    // present, and output.file is removed only after a replace.
                    if (file != null) {
                        FileUtil.delete(file);
                    }
                    if (replace) {
                        FileUtil.delete(output.file);
                    }
                }
                break;
            }
        }
    }

    /**
     * Fixes state 1. message may be null, and run then uses dialog id 0.
     */
    public BackgroundActionTask(MessageActionHelper helper, boolean firstFlag, TLRPC.Message message, ArrayList messages,
            boolean secondFlag, ArrayList ids, int number) {
        this.state = 1;
        this.target = helper;
        this.firstFlag = firstFlag;
        this.first = message;
        this.second = messages;
        this.secondFlag = secondFlag;
        this.third = ids;
        this.number = number;
    }

    /**
     * Fixes state 2, which run reaches through its default branch.
     */
    public BackgroundActionTask(CameraController2 controller, PreviewOutput output, boolean replace, File file,
            boolean secondFlag, int number, PreviewListener listener) {
        this.state = 2;
        this.target = controller;
        this.first = output;
        this.firstFlag = replace;
        this.second = file;
        this.secondFlag = secondFlag;
        this.number = number;
        this.third = listener;
    }
}
