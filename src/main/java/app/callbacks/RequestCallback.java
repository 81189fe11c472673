/*
 * Adapts network request completions for many unrelated callers through one RequestDelegate. The
 * constructor stores a kind number plus two objects, and run(response, error) switches on kind to
 * cast those objects back to the types that caller supplied. Most branches do little on the
 * calling thread: they wrap the response, the error and the stored objects in a runnable posted
 * with AndroidUtilities.runOnUIThread. Some branches first store users and chats or process
 * updates in MessagesController. The VoIP branches call static service handlers directly, and the
 * wallpaper-pattern branch checks files and decodes bitmaps before it posts. Any kind outside 0–28
 * falls to the theme branch.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.actions.ActionRunnable;
import app.animation.DataLoader;
import app.animation.DownloadFinishedRunnable;
import app.animation.InfoLoader;
import app.animation.QueryLoader;
import app.animation.ResultHandler;
import app.animation.TwoStepPasswordFlow;
import app.common.TaskRunnable;
import app.runnables.ResultRunnable;
import app.screens.DialogScreen;
import app.screens.ResultScreen;
import app.stickers.StickerQueryHost;
import app.stickers.StickerSetSearch;
import app.stories.ResponseRunnable;
import app.stories.StoryActionHost;
import app.stories.StoryListLoader;
import app.stories.StoryRunnable;
import app.stories.StoryStatsLoader;
import app.stories.StoryViewsLoader;
import app.tasks.ChatLinkFragment;
import app.tasks.TimezoneFragment;
import app.tasks.TaskHost;
import app.views.AccountHost;
import app.views.AccountViewHost;
import app.views.TextRequestHost;
import app.views.UpdateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.PendingCall;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.voip.VoIPPreNotificationService;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.ActionBarScreen;
import org.telegram.ui.ActionBar.LoadingDialog;
import org.telegram.ui.ActionBar.PatternLoader;
import org.telegram.ui.ActionBar.PatternTarget;
import org.telegram.ui.ActionBar.PendingPattern;
import org.telegram.ui.ActionBar.ThemeEntry;
import org.telegram.ui.Components.ContentListView;
import org.telegram.ui.Components.StatusView;

public final class RequestCallback implements RequestDelegate {
    /**
     * Nothing validates this value, so a kind with no case silently takes the default theme
     * branch.
     */
    public final int kind;
    /**
     * The first object handed to the branch, usually the host that receives the result; its type
     * depends on kind.
     */
    public final Object owner;
    /**
     * The second object the branch needs alongside the response, such as the original request, a
     * query string, a dialog or a completion runnable.
     */
    public final Object extra;

    public RequestCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        // Each case casts owner and extra to the types its caller passed, so a wrong pairing
        // throws ClassCastException here rather than at construction.
        switch (this.kind) {
            case 0:
                ContentListView listView = (ContentListView) this.owner;
                ActionBarScreen screen = (ActionBarScreen) this.extra;
                // Kind 0 forwards only the error, not the response, to the list view and screen.
                AndroidUtilities.runOnUIThread(new ResultRunnable(listView, error, screen));
                return;
            case 1:
                ResaleGiftsList giftsList = (ResaleGiftsList) this.owner;
                TL_stars.getResaleStarGifts resaleRequest = (TL_stars.getResaleStarGifts) this.extra;
                // The original resale request travels with the response, so the handler can relate
                // the result to the query that produced it.
                AndroidUtilities.runOnUIThread(new ResultRunnable(giftsList, response, resaleRequest, 7));
                return;
            case 2:
                InfoLoader infoLoader = (InfoLoader) this.owner;
                Context context = (Context) this.extra;
                AndroidUtilities.runOnUIThread(new ResultRunnable(infoLoader, response, context, 12));
                return;
            case 3:
                QueryLoader queryLoader = (QueryLoader) this.owner;
                String query = (String) this.extra;
                AndroidUtilities.runOnUIThread(new androidx.car.app.utils.a_2(queryLoader, response, query, error, 4));
                return;
            case 4:
                TwoStepPasswordFlow giftFlow = (TwoStepPasswordFlow) this.owner;
                LoadingDialog dialog = (LoadingDialog) this.extra;
                // Only a unique-gift response whose gift is TL_starGiftUnique reaches the success
                // runnable (code 13). A different response type, another gift type, or a null
                // response on error all fall through to code 14 with the dialog and error.
                if (response instanceof TL_stars.TL_payments_uniqueStarGift) {
                    TL_stars.TL_payments_uniqueStarGift uniqueGift = (TL_stars.TL_payments_uniqueStarGift) response;
                    // Users and chats from the response go into that account's MessagesController
                    // on this thread, before any UI runnable is posted.
                    MessagesController.getInstance(giftFlow.account).putUsers(uniqueGift.users, false);
                    MessagesController.getInstance(giftFlow.account).putChats(uniqueGift.chats, false);
                    if (uniqueGift.gift instanceof TL_stars.TL_starGiftUnique) {
                        AndroidUtilities.runOnUIThread(new ActionRunnable(13, giftFlow, uniqueGift));
                        return;
                    }
                }
                AndroidUtilities.runOnUIThread(new ActionRunnable(14, dialog, error));
                return;
            case 5:
                TwoStepPasswordFlow resultFlow = (TwoStepPasswordFlow) this.owner;
                ResultRunnable pendingResult = (ResultRunnable) this.extra;
                AndroidUtilities.runOnUIThread(new androidx.car.app.utils.a_2(resultFlow, response, pendingResult, error, 8));
                return;
            case 6:
                TwoStepPasswordFlow saveFlow = (TwoStepPasswordFlow) this.owner;
                TL_stars.InputSavedStarGift savedGift = (TL_stars.InputSavedStarGift) this.extra;
                // The response is scanned for users and chats only when it is an Updates object;
                // the error, response and saved-gift reference are posted whatever the response
                // type.
                if (response instanceof TLRPC.Updates) {
                    MessagesController.getInstance(saveFlow.account).putUsers(((TLRPC.Updates) response).users, false);
                    MessagesController.getInstance(saveFlow.account).putChats(((TLRPC.Updates) response).chats, false);
                }
                AndroidUtilities.runOnUIThread(new androidx.car.app.utils.a_2(saveFlow, error, response, savedGift, 9));
                return;
            case 7:
                ResultHandler resultHandler = (ResultHandler) this.owner;
                String link = (String) this.extra;
                AndroidUtilities.runOnUIThread(new ResultRunnable(response, resultHandler, link));
                return;
            case 8:
                DataLoader dataLoader = (DataLoader) this.owner;
                Runnable onDone = (Runnable) this.extra;
                AndroidUtilities.runOnUIThread(new ResultRunnable(dataLoader, response, onDone, 23));
                return;
            case 9:
                DataLoader callbackLoader = (DataLoader) this.owner;
                ResultCallback2 callback = (ResultCallback2) this.extra;
                AndroidUtilities.runOnUIThread(new ResultRunnable(callbackLoader, response, error, callback));
                return;
            case 10:
                StoryActionHost storyHost = (StoryActionHost) this.owner;
                UpdateListener updateListener = (UpdateListener) this.extra;
                if (response instanceof TLRPC.Updates) {
                    // Updates are applied on the fragment's account before the listener is
                    // notified. The listener is posted even when the request failed, because the
                    // error is not checked.
                    MessagesController.getInstance(storyHost.fragment.currentAccount).processUpdates((TLRPC.Updates) response, false);
                }
                AndroidUtilities.runOnUIThread(new StoryRunnable(updateListener, 0));
                return;
            case 11:
                StoryListLoader storyListLoader = (StoryListLoader) this.owner;
                Runnable onLoaded = (Runnable) this.extra;
                // Only the response and the completion runnable are passed on; an error reaches
                // the loader only as a null or non-matching response.
                AndroidUtilities.runOnUIThread(new ResponseRunnable(storyListLoader, response, onLoaded, 1));
                return;
            case 12:
                StoryStatsLoader statsLoader = (StoryStatsLoader) this.owner;
                ResultCallback2 statsCallback = (ResultCallback2) this.extra;
                AndroidUtilities.runOnUIThread(new androidx.car.app.utils.a_2(statsLoader, response, statsCallback, error, 14));
                return;
            case 13:
                StoryViewsLoader viewsLoader = (StoryViewsLoader) this.owner;
                TL_stories.TL_stories_getStoriesViews viewsRequest = (TL_stories.TL_stories_getStoriesViews) this.extra;
                // The views request is kept with the response, so the loader can match returned
                // view counts to the stories it asked about.
                AndroidUtilities.runOnUIThread(new ResponseRunnable(viewsLoader, response, viewsRequest, 3));
                return;
            case 14:
                TextRequestHost textHost = (TextRequestHost) this.owner;
                String text = (String) this.extra;
                // The text sent with the request is passed back with the response, which lets the
                // host compare it with its current input.
                AndroidUtilities.runOnUIThread(new ResponseRunnable(textHost, text, response, 6));
                return;
            case 15:
                AccountHost accountHost = (AccountHost) this.owner;
                MessagesController messagesController = (MessagesController) this.extra;
                AndroidUtilities.runOnUIThread(new ResponseRunnable(accountHost, response, messagesController, 9));
                return;
            case 16:
                AccountViewHost accountViewHost = (AccountViewHost) this.owner;
                MessagesController messagesController2 = (MessagesController) this.extra;
                AndroidUtilities.runOnUIThread(new ResponseRunnable(accountViewHost, response, messagesController2, 12));
                return;
            case 17:
                boolean[] flags = (boolean[]) this.owner;
                ResultScreen resultScreen = (ResultScreen) this.extra;
                // The boolean array is shared by reference with the runnable, so flags it changes
                // are visible to the code that created this callback.
                AndroidUtilities.runOnUIThread(new ResponseRunnable(flags, response, resultScreen, 16));
                return;
            case 18:
                DialogScreen dialogScreen = (DialogScreen) this.owner;
                LoadingDialog screenDialog = (LoadingDialog) this.extra;
                AndroidUtilities.runOnUIThread(new ResponseRunnable(dialogScreen, response, screenDialog, 19));
                return;
            case 19:
                StickerQueryHost stickerHost = (StickerQueryHost) this.owner;
                String stickerQuery = (String) this.extra;
                AndroidUtilities.runOnUIThread(new ResponseRunnable(stickerHost, stickerQuery, response, 25));
                return;
            case 20:
                StickerSetSearch setSearch = (StickerSetSearch) this.owner;
                TLRPC.TL_messages_searchStickerSets searchRequest = (TLRPC.TL_messages_searchStickerSets) this.extra;
                if (response instanceof TLRPC.TL_messages_foundStickerSets) {
                    // Only a TL_messages_foundStickerSets response is delivered. Any other
                    // response, including null on error, ends the request with no callback at all.
                    AndroidUtilities.runOnUIThread(new ResponseRunnable(setSearch, searchRequest, (TLRPC.TL_messages_foundStickerSets) response, 28));
                    return;
                }
                return;
            case 21:
                ChatLinkFragment linkEditor = (ChatLinkFragment) this.owner;
                TL_account.TL_businessChatLink chatLink = (TL_account.TL_businessChatLink) this.extra;
                // Passes the edited business chat link with the response, so the editor can update
                // that link once the server replies.
                AndroidUtilities.runOnUIThread(new app.tasks.DispatchRunnable(linkEditor, response, chatLink, 1));
                return;
            case 22:
                TaskHost taskHost = (TaskHost) this.owner;
                StatusView statusView = (StatusView) this.extra;
                // Only the host and status view are posted; response and error are not passed on.
                AndroidUtilities.runOnUIThread(new TaskRunnable(13, taskHost, statusView));
                return;
            case 23:
                TimezoneFragment preferencesTask = (TimezoneFragment) this.owner;
                SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                AndroidUtilities.runOnUIThread(new app.tasks.DispatchRunnable(preferencesTask, response, sharedPreferences, 6));
                return;
            case 24:
                final Context callContext = (Context) this.owner;
                final Runnable onCallReady = (Runnable) this.extra;
                // The pre-notification service receives the context, completion runnable, response
                // and error directly, without a UI-thread post here.
                VoIPPreNotificationService.onRequestDone(callContext, onCallReady, response, error);
                return;
            case 25:
                // The check-group-call request is passed back with the result; like the other VoIP
                // kinds, this runs on the thread that delivered the response.
                VoIPService.onGroupCallChecked((VoIPService) this.owner, response, error, (TL_phone.checkGroupCall) this.extra);
                return;
            case 26:
                // The byte array given when the request was built is returned with the response.
                VoIPService.onKeyRequestDone((VoIPService) this.owner, response, error, (byte[]) this.extra);
                return;
            case 27:
                // The argument order differs from the other VoIP calls: the pending call comes
                // first, then the service.
                VoIPService.onCallRequestDone((PendingCall) this.extra, (VoIPService) this.owner, response, error);
                return;
            case 28:
                // Patterns whose files exist are applied right away; the rest wait for their download.
                PatternLoader patternLoader = (PatternLoader) this.owner;
                // Holds PatternTarget entries, each matched against the returned wallpapers by
                // slug.
                ArrayList targets = (ArrayList) this.extra;
                // A non-Vector response, including null on error, leaves targets untouched and
                // posts nothing.
                if (response instanceof Vector) {
                    Vector vector = (Vector) response;
                    // Stays null until some target is applied, so a response that applies nothing
                    // posts null to the loader.
                    ArrayList applied = null;
                    for (int i = 0; i < vector.objects.size(); i++) {
                        TLRPC.WallPaper paper = (TLRPC.WallPaper) vector.objects.get(i);
                        // Only TL_wallPaper items flagged as patterns are considered; other
                        // wallpapers in the vector are skipped.
                        if (paper instanceof TLRPC.TL_wallPaper) {
                            TLRPC.TL_wallPaper wallPaper = (TLRPC.TL_wallPaper) paper;
                            if (wallPaper.pattern) {
                                FileLoader.getInstance(UserConfig.selectedAccount);
                                File file = FileLoader.getAttachFile(wallPaper.document, null, true, true);
                                Bitmap bitmap = null;
                                // file.exists() is checked lazily, at most once per wallpaper, and
                                // only once some target's slug matches.
                                Boolean exists = null;
                                for (int j = 0; j < targets.size(); j++) {
                                    PatternTarget patternTarget = (PatternTarget) targets.get(j);
                                    if (patternTarget.slug.equals(wallPaper.slug)) {
                                        if (exists == null) {
                                            exists = Boolean.valueOf(file.exists());
                                        }
                                        // When the file is present, each matching target is
                                        // applied. The bitmap returned for one target is passed
                                        // into applyPattern for the next target with the same
                                        // slug. Example: two targets share a slug and the file
                                        // exists, so the first call gets null and the second gets
                                        // the first call's bitmap.
                                        if (bitmap != null || exists.booleanValue()) {
                                            // The boolean tells applyPattern whether the
                                            // document's mime type is exactly
                                            // application/x-tgwallpattern.
                                            Bitmap decoded = PatternLoader.applyPattern(bitmap, "application/x-tgwallpattern".equals(wallPaper.document.mime_type), file, patternTarget);
                                            if (applied == null) {
                                                applied = new ArrayList<>();
                                            }
                                            applied.add(patternTarget);
                                            bitmap = decoded;
                                        } else {
                                            // Targets whose file is missing wait in one
                                            // PendingPattern keyed by the attach file name.
                                            // Several targets, or several responses, asking for
                                            // the same file therefore collect in a single entry.
                                            String fileName = FileLoader.getAttachFileName(null, wallPaper.document);
                                            // The map is created on the first missing file and is
                                            // kept on the loader; it is not cleared by this
                                            // branch.
                                            if (patternLoader.pendingPatterns == null) {
                                                patternLoader.pendingPatterns = new HashMap<>();
                                            }
                                            PendingPattern pendingPattern = (PendingPattern) patternLoader.pendingPatterns.get(fileName);
                                            // Only the first target for a file name creates the
                                            // entry and records its wallpaper; later targets are
                                            // just appended.
                                            if (pendingPattern == null) {
                                                pendingPattern = new PendingPattern();
                                                pendingPattern.targets = new ArrayList<>();
                                                pendingPattern.wallPaper = wallPaper;
                                                patternLoader.pendingPatterns.put(fileName, pendingPattern);
                                            }
                                            pendingPattern.targets.add(patternTarget);
                                        }
                                    }
                                }
                                // The last bitmap for this wallpaper is recycled after every
                                // matching target has been handled, so no decoded bitmap outlives
                                // the loop.
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            }
                        }
                    }
                    // Posted even when nothing was applied, in which case applied is still null.
                    AndroidUtilities.runOnUIThread(new DownloadFinishedRunnable(patternLoader, applied, true, 12));
                    return;
                }
                return;
            default:
                // Every kind without its own case lands here and treats both objects as
                // ThemeEntry.
                ThemeEntry themeEntry = (ThemeEntry) this.owner;
                ThemeEntry otherEntry = (ThemeEntry) this.extra;
                AndroidUtilities.runOnUIThread(new app.tasks.DispatchRunnable(themeEntry, response, otherEntry, 23));
                return;
        }
    }
}
