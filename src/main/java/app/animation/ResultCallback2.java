/*
 * Turns the results of asynchronous requests into UI and state updates. A single SendCallback
 * class holds a mode, fixed at construction, that picks which branch of run(response1, response2)
 * executes: modes 0 to 9 each have their own branch, and any other value goes to default. The
 * three Object fields owner, extra and holder carry the context each branch needs, and each branch
 * casts them back to concrete types, so the mode must match what was stored. Several branches
 * share mutable state with their caller through one-element arrays or indexed lists. Others hand
 * the work on to the UI thread or to further callbacks.
 */
package app.animation;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import java.util.ArrayList;

import app.callbacks.ChatActionCallback;
import app.qrscan.ErrorRunnable;
import app.screens.CommunityMembersFragment;
import widget.LoadingButton;
import app.ephemeral.DispatchTask;
import org.dorveno.auth.BulletinHelper;
import org.dorveno.auth.DorveNoPasskeys;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DialogsDataController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationObserver;
import org.telegram.messenger.PeerLoader;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.BotWebViewRunnable;
import org.telegram.ui.DialogDismissListener;
import org.telegram.ui.FragmentRunnable;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PasskeyRequestCallback;
import org.telegram.ui.PasskeysActivity;
import org.telegram.ui.PrivacySettingsActivity;
import org.telegram.ui.Wallet.WalletFragment;
import org.telegram.ui.ActionBar.ChatListAdapter;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ActionBarDialog;
import app.linkpreview.WebPageCallback;
import app.linkpreview.PendingWebPageObserver;
import app.bots.BotRequest;
import app.executors.TaskExecutor;

public final class ResultCallback2 implements SendCallback {
    /**
     * Selects the branch in run; each value expects its own concrete types in owner, extra and
     * holder.
     */
    public final int mode;
    /**
     * Passed on as the account for controllers and managers in most branches; in modes 6, 7 and 8
     * it is read as a slot index instead.
     */
    public final int currentAccount;
    public final Object owner;
    public final Object extra;
    public final Object holder;

    /**
     * Fixes mode 0: a fragment, a bot request and a dialog, later cast back in that same order.
     */
    public ResultCallback2(int currentAccount, BaseFragment fragment, BotRequest botRequest, org.telegram.ui.ActionBar.AlertDialog permissionsDialog) {
        mode = 0;
        this.currentAccount = currentAccount;
        owner = fragment;
        extra = botRequest;
        holder = permissionsDialog;
    }

    /**
     * This overload and the two after it differ only in where currentAccount sits among the
     * parameters; the caller supplies the mode, and owner, extra and holder must already match
     * what that mode's branch casts them to.
     */
    public ResultCallback2(Object owner, Object extra, int currentAccount, Object holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
        this.currentAccount = currentAccount;
        this.holder = holder;
    }

    public ResultCallback2(Object owner, int currentAccount, Object extra, Object holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.currentAccount = currentAccount;
        this.extra = extra;
        this.holder = holder;
    }

    public ResultCallback2(Object owner, Object extra, Object holder, int currentAccount, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
        this.holder = holder;
        this.currentAccount = currentAccount;
    }

    /**
     * Fixes mode 3; the progress dialog is passed in a one-element array so the handler can
     * dismiss it and clear the slot that the caller also holds.
     */
    public ResultCallback2(org.telegram.ui.ActionBar.AlertDialog[] progress, BaseFragment fragment, int currentAccount, TLRPC.Chat chat) {
        mode = 3;
        extra = progress;
        owner = fragment;
        this.currentAccount = currentAccount;
        holder = chat;
    }

    // The mode selects which response handler runs; in modes 6, 7 and 8 currentAccount is used as a slot index.
    @Override
    public final void run(Object response1, Object response2) {
        switch (mode) {
            case 0: {
                BaseFragment fragment = (BaseFragment) owner;
                BotRequest cb = (BotRequest) extra;
                org.telegram.ui.ActionBar.AlertDialog progressDialog = (org.telegram.ui.ActionBar.AlertDialog) holder;
                TLRPC.Updates updates = (TLRPC.Updates) response1;
                TLRPC.TL_error error = (TLRPC.TL_error) response2;
                // Updates are applied only on success, but the UI-thread runnable below always
                // runs and gets the error, which may be null.
                if (updates != null && error == null) {
                    MessagesController.getInstance(currentAccount).processUpdates(updates, false);
                }
                AndroidUtilities.runOnUIThread(new androidx.car.app.utils.a_2(fragment, error, cb, progressDialog, 5));
                break;
            }
            case 1: {
                boolean[] loadingFlag = (boolean[]) owner;
                Context context = (Context) extra;
                ThemeDelegate resourcesProvider = (ThemeDelegate) holder;
                Long id = (Long) response1;
                String text = (String) response2;
                // A null or zero id means there is no peer to load, so the shared flag is cleared
                // at once; otherwise it stays set until PeerLoadedCallback, which receives the
                // same array, handles the loaded peer.
                if (id != null && id.longValue() != 0L) {
                    int account = this.currentAccount;
                    PeerLoader.getInstance(account).loadPeer(id, new PeerLoadedCallback(loadingFlag, context, resourcesProvider, account, text, 0));
                } else {
                    loadingFlag[0] = false;
                }
                break;
            }
            case 2: {
                int[] requestId = (int[]) owner;
                WebPageCallback resultCallback = (WebPageCallback) extra;
                NotificationObserver[] linkLoadingPreviewReqIds = (NotificationObserver[]) holder;
                TL_account.webPagePreview preview = (TL_account.webPagePreview) response1;
                TLRPC.TL_error error = (TLRPC.TL_error) response2;
                // Marks the request as finished in the caller's array before any result is
                // delivered.
                requestId[0] = -1;
                // An error, a null preview, empty media or an empty page all end in
                // onResult(null).
                if (error == null && preview != null && !(preview.media instanceof TLRPC.TL_messageMediaEmpty) && !(preview.media.webpage instanceof TLRPC.TL_webPageEmpty)) {
                    if (preview.media instanceof TLRPC.TL_messageMediaWebPage) {
                        if (!(preview.media.webpage instanceof TLRPC.TL_webPagePending)) {
                            // A resolved page is passed on only when it is a TL_webPage; any other
                            // non-pending page type yields null.
                            resultCallback.onResult(preview.media.webpage instanceof TLRPC.TL_webPage ? preview.media.webpage : null);
                        } else {
                            // A pending page is not final yet: an observer keyed by the page id is
                            // stored in slot 0 of the shared array (it also receives that array)
                            // and is registered for notification 59 to deliver the result later.
                            final long pendingReqId = preview.media.webpage.id;
                            linkLoadingPreviewReqIds[0] = new PendingWebPageObserver(pendingReqId, linkLoadingPreviewReqIds, currentAccount, resultCallback);
                            NotificationCenter.getInstance(currentAccount).addObserver(linkLoadingPreviewReqIds[0], 59);
                        }
                    } else {
                        resultCallback.onResult(null);
                    }
                } else {
                    resultCallback.onResult(null);
                }
                break;
            }
            case 3: {
                final org.telegram.ui.ActionBar.AlertDialog[] progress = (org.telegram.ui.ActionBar.AlertDialog[]) extra;
                BaseFragment fragment1 = (BaseFragment) owner;
                TLRPC.Chat chat = (TLRPC.Chat) holder;
                ArrayList<TLRPC.User> admins = (ArrayList<TLRPC.User>) response1;
                TLRPC.TL_error err = (TLRPC.TL_error) response2;

                // The progress dialog is dismissed and its slot nulled before any outcome is
                // shown, so a later call finds nothing to dismiss.
                org.telegram.ui.ActionBar.AlertDialog progressDialog1 = progress[0];
                if (progressDialog1 != null) {
                    progressDialog1.dismiss();
                    progress[0] = null;
                }
                // An error takes precedence; when both the error and the list are null, nothing is
                // shown.
                if (err != null) {
                    org.telegram.ui.Components.BulletinFactory.of(fragment1).showForError(err, false);
                } else if (admins != null) {
                    if (admins.isEmpty()) {
                        BulletinHelper.showInfo(
                                null,
                                2131751904,
                                org.telegram.ui.Components.BulletinFactory.of(fragment1),
                                R.raw.info,
                                36
                        );
                    } else if (!admins.isEmpty()) {
                        // A non-empty admin list opens a member sheet whose action callback
                        // carries the chat and account, with mode 2.
                        fragment1.showDialog(new CommunityMembersFragment(fragment1, 0L, admins, new ChatActionCallback(fragment1, chat, currentAccount, 2)));
                    } else {
                        org.telegram.ui.Components.BulletinFactory.of(fragment1).createSimpleBulletin(R.raw.info, 36, "").show();
                    }
                }
                break;
            }
            case 4: {
                SendCallback callback3 = (SendCallback) owner;
                androidx.biometric.t_2 prompt2 = (androidx.biometric.t_2) extra;
                Context context7 = (Context) holder;
                TL_account.passkeyLoginOptions options = (TL_account.passkeyLoginOptions) response1;
                TLRPC.TL_error error = (TLRPC.TL_error) response2;
                // Every value, currentAccount included, is forwarded unchanged; all handling of
                // the options or the error happens in loginOptionsReceived.
                DorveNoPasskeys.loginOptionsReceived(callback3, prompt2, context7, currentAccount, options, error);
                break;
            }
            case 5: {
                final org.telegram.ui.ChannelFragment channelFragment = (org.telegram.ui.ChannelFragment) owner;
                final TLRPC.TL_channels_joinChannel req = (TLRPC.TL_channels_joinChannel) extra;
                final TLRPC.Chat chat2 = (TLRPC.Chat) holder;
                TLRPC.ChatInviteJoinResult joinResult = (TLRPC.ChatInviteJoinResult) response1;
                TLRPC.TL_error error = (TLRPC.TL_error) response2;
                if (error != null) {
                    // On failure only the error runnable runs on the UI thread, with the original
                    // join request; no updates, join message or dialog reload follow.
                    AndroidUtilities.runOnUIThread(new ErrorRunnable(channelFragment, currentAccount, error, req, 15));
                } else {
                    // A join message is generated only when the result carries no add-user service message.
                    boolean isOk = false;
                    if (joinResult instanceof TLRPC.TL_chatInviteJoinResultOk) {
                        final TLRPC.TL_chatInviteJoinResultOk okResult = (TLRPC.TL_chatInviteJoinResultOk) joinResult;
                        final TLRPC.Updates updates1 = okResult.updates;
                        // The scan stops at the first new channel message whose action is an
                        // add-user action.
                        for (int i = 0; i < updates1.updates.size(); i++) {
                            TLRPC.Update update = updates1.updates.get(i);
                            if (update instanceof org.telegram.tgnet.tl.TL_update.TL_updateNewChannelMessage) {
                                TLRPC.Message message = ((org.telegram.tgnet.tl.TL_update.TL_updateNewChannelMessage) update).message;
                                if (message.action instanceof TLRPC.TL_messageActionChatAddUser) {
                                    isOk = true;
                                    break;
                                }
                            }
                        }
                        // The updates are processed whether or not such a message was found.
                        MessagesController.getInstance(currentAccount).processUpdates(updates1, false);
                    } else if (joinResult instanceof TLRPC.TL_chatInviteJoinResultWebView) {
                        // A web-view result also counts as handled, so no join message is
                        // generated for it; the web view is opened on the UI thread.
                        isOk = true;
                        final TLRPC.TL_chatInviteJoinResultWebView result = (TLRPC.TL_chatInviteJoinResultWebView) joinResult;
                        AndroidUtilities.runOnUIThread(new BotWebViewRunnable(currentAccount, result, chat2, 0));
                    }
                    if (!isOk) {
                        MessagesController.getInstance(currentAccount).generateJoinMessage(chat2.id, true);
                    }
                    // These follow-up steps run after every successful join: a fragment runnable
                    // on the UI thread, a dispatch task delayed by 1000 ms, and a dialog reload
                    // keyed by the negated chat id, for example -42 for chat id 42.
                    AndroidUtilities.runOnUIThread(new FragmentRunnable(channelFragment, 5));
                    AndroidUtilities.runOnUIThreadDelayed(new DispatchTask(currentAccount, chat2, 17), 1000L);
                    DialogsDataController.getInstance(currentAccount).reloadDialog(-chat2.id, chat2.id, new ArrayList<>(), null);

                }
                break;
            }
            case 6: {
                final org.telegram.ui.Components.ComposeWithAiSheet inputFieldContainer6 = (org.telegram.ui.Components.ComposeWithAiSheet) owner;
                org.telegram.ui.ActionBar.ProgressDrawable progressDrawable6 = (org.telegram.ui.ActionBar.ProgressDrawable) extra;
                TLRPC.TL_messages_composeMessageWithAI req6 = (TLRPC.TL_messages_composeMessageWithAI) holder;
                TLRPC.TL_composedMessageWithAI res6 = (TLRPC.TL_composedMessageWithAI) response1;
                TLRPC.TL_error err6 = (TLRPC.TL_error) response2;

                FrameLayout containerView6 = inputFieldContainer6.containerView;
                // The request bookkeeping is reset before any branch, so the sheet counts as idle
                // whatever the outcome.
                inputFieldContainer6.currentRequestId = -1;
                inputFieldContainer6.requestInProgress = false;
                // Either flood error text, compared without regard to case, shows a premium
                // bulletin and sets premiumLimitReached.
                if (err6 != null && ("SUMMARY_FLOOD_PREMIUM".equalsIgnoreCase(err6.text) || "AICOMPOSE_FLOOD_PREMIUM".equalsIgnoreCase(err6.text))) {
                    ThemeDelegate theme6 = inputFieldContainer6.resourcesProvider;
                    new org.telegram.ui.Components.BulletinFactory(containerView6, theme6)
                            .createTitledBulletin(R.raw.star_premium_2, LocaleController.getString(2131754989, null), AndroidUtilities.replaceTags(LocaleController.getString(2131754990, null)))
                            .show();
                    inputFieldContainer6.premiumLimitReached = true;
                    inputFieldContainer6.updateButtons(true);
                } else if (err6 != null) {
                    ChatListAdapter.showError(containerView6, inputFieldContainer6.resourcesProvider, err6, false);
                    progressDrawable6.stop(null);
                    inputFieldContainer6.failed = true;
                    inputFieldContainer6.premiumLimitReached = false;
                    inputFieldContainer6.updateButtons(true);
                } else if (res6 == null) {
                    progressDrawable6.stop(null);
                    inputFieldContainer6.failed = true;
                    inputFieldContainer6.premiumLimitReached = false;
                    inputFieldContainer6.updateButtons(true);
                } else {
                    progressDrawable6.stop(null);
                    inputFieldContainer6.premiumLimitReached = false;
                    inputFieldContainer6.updateButtons(true);
                    // The slot index picks both the array entry for the request and which of the
                    // three texts is filled; for example, slot 1 stores into composeRequests[1],
                    // clears secondLoading and sets secondText. Only slots 0 to 2 set any text.
                    inputFieldContainer6.composeRequests[currentAccount] = req6;
                    if (currentAccount == 0) {
                        inputFieldContainer6.firstLoading = false;
                        inputFieldContainer6.firstText = MessageObject.formatTextWithEntities(res6.result_text, false);
                    } else if (currentAccount == 1) {
                        inputFieldContainer6.secondLoading = false;
                        inputFieldContainer6.secondText = MessageObject.formatTextWithEntities(res6.result_text, false);
                    } else if (currentAccount == 2) {
                        inputFieldContainer6.thirdLoading = false;
                        // The third slot keeps a separate diff text; when the result has none, the
                        // formatted result text is used for both fields.
                        if (res6.diff_text != null) {
                            inputFieldContainer6.thirdDiffText = MessageObject.formatTextWithEntities(res6.diff_text, false);
                            inputFieldContainer6.thirdText = MessageObject.formatTextWithEntities(res6.result_text, false);
                        } else {
                            inputFieldContainer6.thirdDiffText = inputFieldContainer6.thirdText = MessageObject.formatTextWithEntities(res6.result_text, false);
                        }
                    }
                    // The content view is refreshed only after a successful result.
                    inputFieldContainer6.contentView.update(true);
                }
                break;
            }
            case 7: {
                final org.telegram.ui.Components.ComposeWithAiSheet inputFieldContainer7 = (org.telegram.ui.Components.ComposeWithAiSheet) owner;
                org.telegram.ui.ActionBar.ProgressDrawable progressDrawable7 = (org.telegram.ui.ActionBar.ProgressDrawable) extra;
                TLRPC.TL_messages_composeRichMessageWithAI req7 = (TLRPC.TL_messages_composeRichMessageWithAI) holder;
                TLRPC.TL_composedRichMessageWithAI res7 = (TLRPC.TL_composedRichMessageWithAI) response1;
                TLRPC.TL_error err7 = (TLRPC.TL_error) response2;

                FrameLayout containerView7 = inputFieldContainer7.containerView;
                inputFieldContainer7.currentRequestId = -1;
                inputFieldContainer7.requestInProgress = false;
                // Follows the same error, null and success rules as mode 6, but for the rich
                // compose request; rich results are stored as returned, without text formatting.
                if (err7 != null && ("SUMMARY_FLOOD_PREMIUM".equalsIgnoreCase(err7.text) || "AICOMPOSE_FLOOD_PREMIUM".equalsIgnoreCase(err7.text))) {
                    ThemeDelegate theme7 = inputFieldContainer7.resourcesProvider;
                    new org.telegram.ui.Components.BulletinFactory(containerView7, theme7)
                            .createTitledBulletin(R.raw.star_premium_2, LocaleController.getString(2131754989, null), AndroidUtilities.replaceTags(LocaleController.getString(2131754990, null)))
                            .show();
                    inputFieldContainer7.premiumLimitReached = true;
                    inputFieldContainer7.updateButtons(true);
                } else if (err7 != null) {
                    ChatListAdapter.showError(containerView7, inputFieldContainer7.resourcesProvider, err7, false);
                    progressDrawable7.stop(null);
                    inputFieldContainer7.failed = true;
                    inputFieldContainer7.premiumLimitReached = false;
                    inputFieldContainer7.updateButtons(true);
                } else if (res7 == null) {
                    progressDrawable7.stop(null);
                    inputFieldContainer7.failed = true;
                    inputFieldContainer7.premiumLimitReached = false;
                    inputFieldContainer7.updateButtons(true);
                } else {
                    progressDrawable7.stop(null);
                    inputFieldContainer7.premiumLimitReached = false;
                    inputFieldContainer7.updateButtons(true);
                    // Here too the slot index chooses the array entry and the first, second or
                    // third result field.
                    inputFieldContainer7.richComposeRequests[currentAccount] = req7;
                    if (currentAccount == 0) {
                        inputFieldContainer7.firstLoading = false;
                        inputFieldContainer7.firstRichResult = res7.result;
                    } else if (currentAccount == 1) {
                        inputFieldContainer7.secondLoading = false;
                        inputFieldContainer7.secondRichResult = res7.result;
                    } else if (currentAccount == 2) {
                        inputFieldContainer7.thirdLoading = false;
                        inputFieldContainer7.thirdRichResult = res7.result;
                    }
                    inputFieldContainer7.contentView.update(true);
                }
                break;
            }
            case 8: {
                boolean[] finished = (boolean[]) owner;
                ArrayList<String> translatedText = (ArrayList<String>) extra;
                SendCallback callback = (SendCallback) holder;
                String txt = (String) response1;
                Boolean canceled = (Boolean) response2;
                // Once finished[0] is set, any later part result is ignored, so the callback fires
                // at most once.
                if (!finished[0]) {
                    if (txt != null) {
                        // Each part's text goes into its slot; if any slot is still null, run
                        // returns and waits for the other parts. For example, with slots 0 and 2
                        // already filled, part 1 arriving makes the list complete, and "A", "B",
                        // "C" are joined with no separator into "ABC".
                        translatedText.set(currentAccount, txt);
                        for (int i = 0; i < translatedText.size(); i++) {
                            if (translatedText.get(i) == null)
                                return;
                        }
                        finished[0] = true;
                        callback.onResult(TextUtils.join("", translatedText), false);
                    } else {
                        // A null text ends the whole operation at once and passes the canceled
                        // flag through, even while other parts are still pending.
                        finished[0] = true;
                        callback.onResult(null, canceled);
                    }
                }
                break;
            }
            case 9: {
                final LoadingButton fbg = (LoadingButton) owner;
                Context context = (Context) extra;
                ActionBarDialog alert = (ActionBarDialog) holder;
                TL_account.Passkey passkey = (TL_account.Passkey) response1;
                String error = (String) response2;
                // Loading stops first, for every outcome including cancellation.
                fbg.setLoading(false);
                // A "CANCELLED" error ends the flow silently. "EMPTY" and "UNSUPPORTED" each show
                // a dialog with the same title, different messages and a dismiss listener of a
                // different mode bound to the alert.
                if (!"CANCELLED".equalsIgnoreCase(error)) {
                    if ("EMPTY".equalsIgnoreCase(error)) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        String title = LocaleController.getString(2131747628, null);
                        org.telegram.ui.ActionBar.AlertDialog dialog = builder.dialog;
                        dialog.title = title;
                        dialog.message = LocaleController.getString(2131747629, null);
                        builder.setPositiveButton(LocaleController.getString(2131747827, null), null);
                        dialog.setOnDismissListener(new DialogDismissListener(alert, 1));
                        builder.show();
                    } else if ("UNSUPPORTED".equalsIgnoreCase(error)) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        String title = LocaleController.getString(2131747628, null);
                        org.telegram.ui.ActionBar.AlertDialog dialog = builder.dialog;
                        dialog.title = title;
                        dialog.message = LocaleController.getString(2131746991, null);
                        builder.setPositiveButton(LocaleController.getString(2131747827, null), null);
                        dialog.setOnDismissListener(new DialogDismissListener(alert, 0));
                        builder.show();
                    } else {
                        // If this returns null, nothing further is shown, whether the result was
                        // another error or a passkey.
                        final BaseFragment fragment9 = LaunchActivity.T();
                        if (fragment9 != null) {
                            // Any other error text is shown as a bulletin inside the alert's own
                            // container.
                            if (error != null) {
                                new org.telegram.ui.Components.BulletinFactory(alert.containerView, alert.resourcesProvider).showForErrorText(error, false);
                            } else if (passkey != null) {
                                // On success the "SETUP_PASSKEY" suggestion is removed. How the
                                // new passkey is shown then depends on the type of the current
                                // fragment.
                                MessagesController.getInstance(currentAccount).removeSuggestion(0L, "SETUP_PASSKEY");
                                if (fragment9 instanceof PasskeysActivity) {
                                    alert.dismiss();
                                    ((PasskeysActivity) fragment9).addPasskey(passkey);
                                } else if (fragment9 instanceof PrivacySettingsActivity) {
                                    alert.dismiss();
                                    PrivacySettingsActivity act = (PrivacySettingsActivity) fragment9;
                                    // Adds the passkey to the screen's existing list, or to a new
                                    // one when there is none, refreshes the screen, and opens a
                                    // passkeys screen with that list.
                                    ArrayList<TL_account.Passkey> passkeys = act.passkeys != null ? act.passkeys : new ArrayList<>();
                                    passkeys.add(passkey);
                                    act.refreshPasskeys(true);
                                    fragment9.presentFragment(new PasskeysActivity(passkeys));
                                } else {
                                    // On any other screen the full passkey list is requested
                                    // first; the callback receives the alert, the new passkey and
                                    // the error, which is null on this path.
                                    ConnectionsManager.getInstance(currentAccount).sendRequestTyped(new TL_account.getPasskeys(), new TaskExecutor(1), new PasskeyRequestCallback(alert, passkey, error, 3));
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {
                Runnable[] updateRunnable2 = (Runnable[]) owner;
                TextView[] textView = (TextView[]) extra;
                ThemeDelegate resourcesProvider = (ThemeDelegate) holder;

                TL_wallet.walletTransaction tx = (TL_wallet.walletTransaction) response1;
                String err2 = (String) response2;

                // The pending update runnable slot is cleared whether or not a fee is shown.
                updateRunnable2[0] = null;
                TextView textView1 = textView[0];
                // The fee text changes only when the view exists and the fee is positive; a zero
                // or missing fee leaves the old text in place.
                if (textView1 != null && tx != null && tx.fee > 0)
                    textView1.setText(WalletFragment.formatGrams(currentAccount, tx.fee, resourcesProvider));
                break;
            }
        }
    }
}
