/*
 * Runs one of two actions chosen by `kind`, reusing the generic fields with different meanings for
 * each. Kind 0 marks a caller-shared flag and sends a star gift through StarsHelper. Kind 1
 * handles the reply to a start-live request. On an Updates reply it applies the updates, destroys
 * any preview and finds the new story by matching random_id. It then takes the group call from
 * video-stream media, stops any current LiveSession and schedules OpenLiveStoryTask after 100 ms.
 * On an error reply it shows either an alert or an error notice followed by the failure action.
 */
package app.animation;

import java.util.ArrayList;

import app.callbacks.GiftCallback;
import app.live.LiveStoryStarter;
import app.live.OpenLiveStoryTask;
import app.live.StartFailedAction;
import app.ui.LiveSession;
import app.ui.ResourcesProvider;
import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.tgnet.tl.TL_update;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.bc_2;

public final class StoryLiveTask implements Runnable {
    /**
     * Selects the branch in run, and run casts target, payload, gift, extra and extra2 back to the
     * types that the matching constructor took.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final TLObject gift;
    public final boolean firstOption;
    public final boolean secondOption;
    public final long peerId;
    public final TLObject extra;
    public final Object extra2;

    public StoryLiveTask(StarsHelper target, boolean[] payload, TL_stars.StarGift gift, boolean firstOption, boolean secondOption, long peerId, TLRPC.TL_textWithEntities extra, GiftCallback extra2) {
        kind = 0;
        this.target = target;
        this.payload = payload;
        this.gift = gift;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.peerId = peerId;
        this.extra = extra;
        this.extra2 = extra2;
    }

    /**
     * Note that peerId comes before secondOption in this signature, which is the reverse of the
     * kind 0 constructor.
     */
    public StoryLiveTask(LiveStoryStarter target, TLObject payload, TL_stories.TL_startLive gift, boolean firstOption, long peerId, boolean secondOption, TLRPC.TL_error extra, StartFailedAction extra2) {
        kind = 1;
        this.target = target;
        this.payload = payload;
        this.gift = gift;
        this.firstOption = firstOption;
        this.peerId = peerId;
        this.secondOption = secondOption;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                StarsHelper helper = (StarsHelper) target;
                boolean[] done = (boolean[]) payload;
                TL_stars.StarGift gift = (TL_stars.StarGift) this.gift;
                TLRPC.TL_textWithEntities label = (TLRPC.TL_textWithEntities) this.extra;
                GiftCallback callback = (GiftCallback) this.extra2;
                // The flag in the shared one-element array is set before sendGift is called, so
                // the caller sees true even if sending throws.
                done[0] = true;
                helper.sendGift(gift, firstOption, secondOption, peerId, label, callback);
                break;
            }
            default: {
                LiveStoryStarter starter = (LiveStoryStarter) target;
                TLObject response = (TLObject) payload;
                TL_stories.TL_startLive request = (TL_stories.TL_startLive) gift;
                TLRPC.TL_error error = (TLRPC.TL_error) extra;
                StartFailedAction onFailure = (StartFailedAction) extra2;
                ResourcesProvider resourceProvider = starter.resourcesProvider;
                int currentAccount = starter.currentAccount;
                // An Updates reply takes precedence, and the error is consulted only when the
                // reply is not Updates.
                if (response instanceof TLRPC.Updates) {
                    MessagesController.getInstance(currentAccount).processUpdates((TLRPC.Updates) response, false);
                    if (starter.preview != null) {
                        starter.preview.destroy(true, null);
                    }
                    // An id of -1 means no TL_updateStoryID matched the request's random_id. In
                    // that case the loop below takes the first TL_updateStory that has a non-null
                    // story.
                    int id = -1;
                    ArrayList arr = MessagesController.y0((TLRPC.Updates) response, TL_update.TL_updateStoryID.class);
                    for (int j = 0; j < arr.size(); j++) {
                        TL_update.TL_updateStoryID update = (TL_update.TL_updateStoryID) arr.get(j);
                        if (update.random_id == request.random_id) {
                            id = update.id;
                            break;
                        }
                    }
                    ArrayList arr2 = MessagesController.y0((TLRPC.Updates) response, TL_stories.TL_updateStory.class);
                    TL_stories.StoryItem storyItem = null;
                    for (int j = 0; j < arr2.size(); j++) {
                        TL_stories.TL_updateStory update = (TL_stories.TL_updateStory) arr2.get(j);
                        if (update.story != null) {
                            if (update.story.id == id || id == -1) {
                                storyItem = update.story;
                                break;
                            }
                        }
                    }
                    TLRPC.InputGroupCall call = null;
                    // The call is taken only from video-stream media. Without it nothing opens,
                    // although the updates have already been applied and the preview destroyed.
                    if (storyItem != null && storyItem.media instanceof TLRPC.TL_messageMediaVideoStream) {
                        TLRPC.TL_messageMediaVideoStream stream = (TLRPC.TL_messageMediaVideoStream) storyItem.media;
                        call = stream.call;
                    }
                    if (call != null) {
                        if (LiveSession.instance != null) {
                            LiveSession.instance.stop();
                            // The instance is read again after stop(), and only if it is still set
                            // is it cleared and its info posted with notification 176.
                            if (LiveSession.instance != null) {
                                LiveSession session = LiveSession.instance;
                                LiveSession.instance = null;
                                NotificationCenter.getInstance(currentAccount).postNotificationName(176, session.getInfo());
                            }
                        }
                        // Opening the story is delayed by 100 ms on the UI thread.
                        AndroidUtilities.runOnUIThread(new OpenLiveStoryTask(starter, firstOption, storyItem, peerId, call, secondOption), 100);
                    }
                    return;
                } else if (error != null) {
                    // Errors with this prefix get a localized alert; every other error is routed
                    // to the sheet.
                    if (error.text.startsWith("STORY_LIVE_ALREADY_")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(0, starter.context, resourceProvider);
                        builder.a.S = LocaleController.M0(2131748822, null);
                        builder.a.U = LocaleController.M0(2131748823, null);
                        DorveNoViewUtils.showNeutralAlert(null, 2131747827, builder, null);
                    } else {
                        // Both the error notice and the failure action happen only when a sheet
                        // exists; with no sheet, the error is dropped.
                        if (starter.sheet != null) {
                            bc_2 notice = new bc_2(starter.sheet.c, resourceProvider);
                            notice.f0(error, true);
                            onFailure.run();
                        }
                    }
                }
                break;
            }
        }
    }
}
