/*
 * Carries out one posted action picked by kind, using three untyped slots (owner, payload and
 * extra) that each branch casts to the types it expects. Many branches finish a network reply:
 * they read an error or response from payload and extra and update the screen that sent the
 * request, such as settings, chat links, bot settings, permissions, timezones, wallpaper themes or
 * saved music. Others finish view or animation work, such as clearing swipe-row holders, ending a
 * fragment transition or removing action items. The two constructors order their arguments
 * differently, and an object of the wrong type in a slot fails with ClassCastException when run.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import animation.SwipeRowView;

import app.pelnerio.android.R;

import app.callbacks.RequestCallback;

import app.chat.AudioAdapter;
import instantview.BlockBinder;
import app.chat.BlockLayoutCallback;
import app.chat.BlockLayoutHelper;
import instantview.BlockUpdate;
import app.chat.PageBlockNode;
import instantview.RichTextMapper;
import app.chat.SelectionState;
import app.chat.TextBlockView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import listeners.ChangeListener;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.ResponseDelegate;
import org.telegram.messenger.UserNames;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.video.VideoAds;
import org.telegram.messenger.video.VideoPlayerHolderBase;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.ActionItemEntry;
import org.telegram.ui.ActionBar.ActionItemsView;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.ThemeEntry;
import org.telegram.ui.Cells.CellTask;
import org.telegram.ui.Cells.PhotoCell;
import org.telegram.ui.Cells.TextListCell;
import org.telegram.ui.Cells.TransactionCell;
import org.telegram.ui.Cells.TransactionAction;
import org.telegram.ui.Components.AlertsHelper;
import org.telegram.ui.Components.AvatarHolder;
import org.telegram.ui.Components.DialogHolder;
import org.telegram.ui.Components.DrawListener;
import org.telegram.ui.Components.MusicAttachSheet;
import org.telegram.ui.Components.NoticeFactory;
import org.telegram.ui.Components.PendingLoad;
import org.telegram.ui.Components.SheetView;
import org.telegram.ui.Components.VideoAdView;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.Wallet.WalletFragment;
import org.telegram.ui.ChatActivity;

/**
 * Runs one of several posted actions, chosen by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch; any value above 28 takes the default branch, which detaches a draw
     * listener.
     */
    public final int kind;
    /**
     * Their types depend on kind, so the caller must pass objects that match the casts of the
     * chosen branch.
     */
    public final Object owner, payload, extra;

    /**
     * Stores the arguments in the order given: second into payload, third into extra.
     */
    public DispatchRunnable(Object owner, Object payload, Object extra, int kind)
    {
        super();
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }
    /**
     * The order is swapped here: the response goes into extra and the third argument into payload,
     * which is where branches read an error or other value.
     */
    public DispatchRunnable(Object owner, TLObject response, Object payload, int kind)
    {
        super();
        this.kind = kind;
        this.owner = owner;
        this.extra = response;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) owner;
                TLRPC.TL_error error = (TLRPC.TL_error) payload;
                TLObject response = (TLObject) extra;
                // An error stops the spinner and shows the error; a TL_boolFalse reply stops the
                // spinner and shows an alert; any other reply counts as success and closes the
                // screen.
                if (error != null)
                {
                    settingsFragment.progressButton.setLoading(false);
                    NoticeFactory.showError(error);
                }
                else
                {
                    if (response instanceof TLRPC.TL_boolFalse)
                    {
                        settingsFragment.progressButton.setLoading(false);
                        org.dorveno.auth.AuthViewUtils.showAlert(null, 2131743682, NoticeFactory.of(settingsFragment), null);
                    }
                    else
                    {
                        // With an update pending, the full user record for the account's own id is
                        // requested again before the screen closes.
                        if (settingsFragment.pendingUpdate != null)
                        {
                            settingsFragment.getMessagesController().loadFullUser(settingsFragment.getUserConfig().getClientUserId(), 0, true, null);
                        }
                        settingsFragment.finishFragment();
                    }
                }
            return;
            case 1:
                ChatLinkFragment chatLinkFragment = (ChatLinkFragment) owner;
                response = (TLObject) extra;
                TL_account.TL_businessChatLink linkToRemove = (TL_account.TL_businessChatLink) payload;
                ArrayList arrayList = chatLinkFragment.links;
                // Only a TL_boolTrue reply touches the list; any other reply is logged as an error
                // and the links stay unchanged.
                if (response instanceof TLRPC.TL_boolTrue)
                {
                    // The contains check keeps the notification from being posted when the link is
                    // already gone, e.g. on a repeated reply; update() still runs in either case.
                    if (arrayList.contains(linkToRemove))
                    {
                        arrayList.remove(linkToRemove);
                        NotificationCenter.getInstance(chatLinkFragment.currentAccount).postNotification(125);
                    }

                    chatLinkFragment.update();
                }
                else
                {
                    FileLog.error(new RuntimeException("Unexpected response from server!"));
                }
            return;
            case 2:
                chatLinkFragment = (ChatLinkFragment) owner;
                String linkUrl = (String) payload;
                TL_account.TL_businessChatLink link = (TL_account.TL_businessChatLink) extra;
                // Asks the server to delete the link whose slug is in payload; the reply goes to a
                // RequestCallback of kind 21 holding the fragment and the link object from extra.
                final TL_account.deleteBusinessChatLink req = new TL_account.deleteBusinessChatLink();
                req.slug = linkUrl;
                ConnectionsManager.getInstance(chatLinkFragment.currentAccount).sendRequest(req, new RequestCallback(21, chatLinkFragment,
                        link));
            return;
            case 3:
                BotSettingsFragment botSettingsFragment = (BotSettingsFragment) owner;
                TL_account.TL_connectedBot bot = (TL_account.TL_connectedBot) payload;
                TL_account.TL_businessBotRecipients recipients = (TL_account.TL_businessBotRecipients) extra;
                // The bot store is reloaded and the sheet dismissed first; the new recipients are
                // then written into the local bot object.
                BusinessBotsStore.getInstance(botSettingsFragment.currentAccount).reload();
                botSettingsFragment.dismiss();
                bot.recipients = recipients;
                BaseFragment lastFragment = LaunchActivity.T();
                // A confirmation notice with the bot user's name is shown only when there is a top
                // fragment to show it on.
                if (lastFragment != null)
                {
                    NoticeFactory.of(lastFragment)
                            .createSimpleNotice(
                                    R.raw.contact_check,
                                    36,
                                    LocaleController.formatString(null, null, 2131752783, UserNames.getName(botSettingsFragment.user)))
                            .show();
                }

            return;
            case 4:
                PermissionFragment permissionFragment = (PermissionFragment) owner;
                // Same outcome handling as case 0, but success just closes the screen without
                // reloading the user.
                error = (TLRPC.TL_error) payload;
                response = (TLObject) extra;
                if (error != null)
                {
                    permissionFragment.progressButton.setLoading(false);
                    NoticeFactory.showError(error);
                }
                else
                {
                    if (response instanceof TLRPC.TL_boolFalse)
                    {
                        permissionFragment.progressButton.setLoading(false);
                        org.dorveno.auth.AuthViewUtils.showAlert(null, 2131743682, NoticeFactory.of(permissionFragment), null);
                    }
                    else
                    {
                        permissionFragment.finishFragment();
                    }
                }
            return;
            case 5:
                // The error comes from payload and the response from extra, matching the TLObject
                // constructor.
                ChannelHelper.handleResponse(
                        (ChannelHelper) owner, (TLRPC.TL_error) payload, (TLObject) extra);
            return;
            case 6:
                TimezoneFragment timezoneFragment = (TimezoneFragment) owner;
                response = (TLObject) extra;
                final SharedPreferences sharedPreferences = (SharedPreferences) payload;
                arrayList = timezoneFragment.timezones;
                // Any other reply keeps the old list, but loading is still marked finished below.
                if (response instanceof TLRPC.TL_help_timezonesList)
                {
                    arrayList.clear();
                    TLRPC.TL_help_timezonesList res = (TLRPC.TL_help_timezonesList) response;
                    arrayList.addAll(res.timezones);
                    // The reply is serialized into a buffer sized by getObjectSize and saved as a
                    // hex string under "timezones" in the given preferences.
                    SerializedData data = new SerializedData(response.getObjectSize());
                    res.serializeToStream(data);
                    String string = Utilities.bytesToHex(data.toByteArray());
                    sharedPreferences.edit().putString("timezones", string).apply();
                    NotificationCenter.getInstance(timezoneFragment.currentAccount).postNotification(214);
                }

                // Set after both success and failure, so loading is never left true once a reply
                // arrives.
                timezoneFragment.loaded = true;
                timezoneFragment.loading = false;
            return;
            case 7:
                n2.s_2 sender = (n2.s_2) owner;
                e2.v inputData = (e2.v) payload;
                l2.e_2 details = (l2.e_2) extra;
                n2.t_2 target = (n2.t_2) sender.c;
                String staticValue = h2.m0.a;
                m2.e_2 collector = ((l2.d0_2) target).a.s;
                m2.a_2 eventTime = collector.U();
                collector.V(eventTime, 1009, new m2.c_2(eventTime, inputData, details, 18));
            return;
            case 8:
                AudioTrack audioTrack = (AudioTrack) owner;
                final Handler handler = (Handler) payload;
                final h2.s_2 playerHolder = (h2.s_2) extra;
                // flush and release sit inside try so the cleanup in finally runs even if either
                // of them throws.
                try
                {
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally
                {
                    // Posting is skipped when the handler's thread has ended, because a dead
                    // looper would not run the task.
                    if (handler.getLooper().getThread().isAlive())
                    {
                        handler.post(new io.sentry.android.core.anr.f_2(playerHolder, 29));
                    }

                    // The static count is decremented under the lock, and the release that brings
                    // it to zero shuts down the shared executor and clears the field; e.g. with
                    // two releases in flight, only the second one shuts it down.
                    synchronized (n2.h0_2.t) {
                        if (--n2.h0_2.v == 0) {
                            ExecutorService executorService = n2.h0_2.u;
                            executorService.getClass();
                            executorService.shutdown();
                            n2.h0_2.u = null;
                        }
                    }
                }
            return;
            case 9:
                AudioAdapter audioAdapter = (AudioAdapter) owner;
                PendingLoad pendingLoad = (PendingLoad) payload;
                final SelectionState ssn = (SelectionState) extra;
                // Acts only if this load is still the adapter's current one; if a newer load has
                // replaced it, this result is dropped.
                if (audioAdapter.pendingLoad == pendingLoad)
                {
                    audioAdapter.pendingLoad = null;
                    // The selection is refreshed only when the adapter is visible and the same
                    // selection object is current and holds items.
                    if (audioAdapter.isVisible && audioAdapter.currentSelection == ssn && !ssn.items.isEmpty())
                    {
                        audioAdapter.updateSelection();
                    }
                }

            return;
            case 10:
                audioAdapter = (AudioAdapter) owner;
                PageBlockNode oldBlock = (PageBlockNode) payload;
                PageBlockNode newBlock = (PageBlockNode) extra;
                arrayList = audioAdapter.blocks;
                TextListCell expandableTextView = audioAdapter.textListCell;
                // Does nothing unless both blocks are still in the list. Every item text is
                // rewritten: blocks with a nonzero timestamp (their text id) use the mapped rich
                // text, the others their plain text.
                if (expandableTextView != null && oldBlock != null && newBlock != null)
                {
                    int oldIndex = arrayList.indexOf(oldBlock);
                    int newIndex = arrayList.indexOf(newBlock);
                    if (oldIndex >= 0 && newIndex >= 0)
                    {
                        for (int i = 0; i < arrayList.size(); i++)
                        {
                            PageBlockNode block = (PageBlockNode) arrayList.get(i);
                            long key = block.timestamp;
                            if (key != 0L)
                            {
                                expandableTextView.setItemText(
                                        i,
                                        RichTextMapper.toText((TL_iv.RichText) audioAdapter.richTexts.get(key)));
                            }
                            else
                            {
                                expandableTextView.setItemText( i, TextBlockView.format(block.block.text));
                            }
                        }

                        // Only the span between the two positions is redrawn, e.g. indices 7 and 3
                        // refresh 3 through 7, though every item's text was rewritten above.
                        expandableTextView.updateRange(Math.min(oldIndex, newIndex), Math.max(oldIndex, newIndex));
                    }
                }

            return;
            case 11:
                audioAdapter = (AudioAdapter) owner;
                final PageBlockNode pageNode = (PageBlockNode) payload;
                final String fileName = (String) extra;
                audioAdapter.openBlock(fileName, pageNode);
            return;

            case 12:
                BlockBinder blockBinder = (BlockBinder) owner;
                final PageBlockNode node = (PageBlockNode) payload;
                final BlockUpdate update = (BlockUpdate) extra;
                BlockLayoutCallback callback = blockBinder.host.layoutCallback;
                // Without a layout callback the update is dropped; otherwise the callback is cast
                // to BlockLayoutHelper and receives the block and every field of the update.
                if (callback != null)
                {
                    BlockLayoutHelper layoutHelper = (BlockLayoutHelper) callback;
                    TL_iv.PageBlock block = update.block;
                    int index = update.index;
                    int offset = update.offset;
                    boolean searchRight = update.searchRight;
                    boolean wholeLine = update.wholeLine;
                    layoutHelper.updateBlock(node, block, index, offset, searchRight, wholeLine);
                }

            return;
            case 13:
                SwipeRowView swipeRowView1 = (SwipeRowView) owner;
                final ArrayList attachmentViews = (ArrayList) payload;
                final ArrayList removedHolders = (ArrayList) extra;
                swipeRowView1.getClass();
                // Each attachment view is made visible (0 is View.VISIBLE) before any holder
                // bookkeeping.
                for (int i = 0; i < attachmentViews.size(); i++)
                {
                    ((View) attachmentViews.get(i)).setVisibility(0);
                }
                // removeAll returns true if at least one holder was still pending; in that case
                // onHolderFinished runs for each holder in the list, and checkFinished runs once
                // after them.
                if (swipeRowView1.pendingHolders.removeAll(removedHolders))
                {
                    for (int i = 0; i < removedHolders.size(); i++)
                    {
                        swipeRowView1.onHolderFinished((v4.d1_2) removedHolders.get(i));
                    }
                    swipeRowView1.checkFinished();
                }
                // hiddenViews is pruned whether or not any holder was removed.
                swipeRowView1.hiddenViews.removeAll(attachmentViews);
            return;
            case 14:
                SwipeRowView swipeRowView = (SwipeRowView) owner;
                final View attachmentView = (View) payload;
                final v4.d1_2 backgroundHolder = (v4.d1_2) extra;
                swipeRowView.getClass();
                attachmentView.setVisibility(0);
                // onHolderFinished and checkFinished run only if this holder was still pending, so
                // running the branch again only reshows the view.
                if (swipeRowView.pendingHolders.remove(backgroundHolder))
                {
                    swipeRowView.onHolderFinished(backgroundHolder);
                    swipeRowView.checkFinished();
                }
                swipeRowView.hiddenViews.remove(attachmentView);

            return;
            case 15:
                VideoAds.handleSponsoredMessage((VideoAds) owner, (VideoAdView) payload, (TLRPC.TL_sponsoredMessage) extra);
            return;
            case 16:
                VideoAds.handleAdFlags((VideoAds) owner, (VideoAdView) payload, (boolean[]) extra);
            return;
            case 17:
                VideoPlayerHolderBase.onDocumentReady((VideoPlayerHolderBase) owner, (TLRPC.Document) payload,
                        (Runnable) extra);
            return;
            case 18:
                // The response comes from extra and the error from payload, matching the TLObject
                // constructor.
                ConnectionsManager.deliverResponse(
                        (ResponseDelegate) owner, (TLObject) extra, (TLRPC.TL_error) payload);
            return;
            case 19:
                // Same slot order as case 18, with extra holding the updates object.
                ConnectionsManager.deliverUpdates(
                        (ResponseDelegate) owner, (TLRPC.Updates) extra, (TLRPC.TL_error) payload);
            return;
            case 20:
                ActionBarLayout actionBarLayout = (ActionBarLayout) owner;
                BaseFragment fragment = (BaseFragment) payload;
                BaseFragment fragment1 = (BaseFragment) extra;
                // Detaches the overlay view from its parent when it is attached.
                if (actionBarLayout.overlayView != null)
                {
                    ViewGroup parent = (ViewGroup) actionBarLayout.overlayView.getParent();
                    if (parent != null)
                    {
                        parent.removeView(actionBarLayout.overlayView);
                    }
                }
                // Without an open preview only the horizontal offset is reset; after a preview the
                // scale and both preview flags are reset and the overlay reference is dropped.
                if (!actionBarLayout.previewOpen && !actionBarLayout.previewMenuOpen)
                {
                    actionBarLayout.containerView.setTranslationX(0);
                }
                else
                {
                    actionBarLayout.containerView.setScaleX(1);
                    actionBarLayout.containerView.setScaleY(1);
                    actionBarLayout.previewOpen = false;
                    actionBarLayout.overlayView = null;
                    actionBarLayout.previewMenuOpen = false;
                }
                // The removed fragment ends its transition with false and the revealed one with
                // true, and only the revealed one gets onBecomeFullyVisible.
                actionBarLayout.onFragmentRemoved(fragment);
                fragment.setRemovingFromStack(false);
                fragment.onTransitionAnimationEnd(false, true);
                fragment1.onTransitionAnimationEnd(true, true);
                fragment1.onBecomeFullyVisible();
            return;
            case 21:
                ActionItemsView presentingView = (ActionItemsView) owner;
                BaseFragment baseFragment = (BaseFragment) payload;
                ChatActivity chatActivity = (ChatActivity) extra;
                baseFragment.presentFragment(chatActivity);
                // presenting is cleared only after presentFragment returns, so it stays set during
                // the call.
                presentingView.presenting = false;
            return;
            case 22:
                ActionItemsView itemsView = (ActionItemsView) owner;
                ArrayList list = (ArrayList) payload;
                org.telegram.ui.ActionBar.ActionBarItem actionBarItem1 = (org.telegram.ui.ActionBar.ActionBarItem) extra;
                itemsView.getClass();
                // Stepping i2 back after a removal rechecks the element that moved into that slot;
                // e.g. if entries 1 and 2 both match, removing 1 shifts the second to 1, which is
                // checked next.
                for (int i2 = 0; i2 < list.size(); i2++)
                {
                    org.telegram.ui.ActionBar.ActionBarItem actionBarItem = ((ActionItemEntry) list.get(i2)).item;
                    if (actionBarItem == actionBarItem1)
                    {
                        list.remove(i2);
                        i2--;
                    }
                }

                itemsView.invalidate();
            return;
            case 23:
                final ThemeEntry themeEntry = (ThemeEntry) owner;
                response = (TLObject) extra;
                ThemeEntry sourceEntry = (ThemeEntry) payload;

                // On a wallpaper reply, the file name is recorded and the entry observes two
                // notifications before the download starts; any other reply calls onLoadFailed.
                if (response instanceof TLRPC.TL_wallPaper)
                {
                    TLRPC.WallPaper wallPaper = (TLRPC.TL_wallPaper) response;
                    themeEntry.wallpaperFileName = FileLoader.getFileName(null, wallPaper.document);
                    NotificationCenter.getInstance(themeEntry.currentAccount).addObserver(themeEntry, 142);
                    NotificationCenter.getInstance(themeEntry.currentAccount).addObserver(themeEntry, 143);
                    // The download uses the account of the source entry in payload, not that of
                    // the entry being updated.
                    FileLoader.getInstance(sourceEntry.currentAccount).loadFile(wallPaper.document, wallPaper, 1, 1);
                }
                else {
                    themeEntry.onLoadFailed();
                }
            return;
            case 24:
                TransactionCell transactionCell = (TransactionCell) owner;
                TL_wallet.walletTransaction tx = (TL_wallet.walletTransaction) payload;
                TransactionAction info = (TransactionAction) extra;
                // Opens the transaction details with the cell's context, account and theme
                // delegate, passing null for the three optional arguments.
                WalletFragment.showTransaction(transactionCell.getContext(), transactionCell.currentAccount, tx, null, null, null, info,
                        transactionCell.themeDelegate);
            return;
            case 25:
                TransactionCell optionCell = (TransactionCell) owner;
                final TLRPC.TL_premiumGiftOption option = (TLRPC.TL_premiumGiftOption) payload;
                final String amount = (String) extra;
                // Reports the chosen option and its amount text to the cell's delegate.
                optionCell.delegate.onGiftOptionSelected(optionCell, option, amount);
            return;

            case 26:
                PhotoCell source = (PhotoCell) owner;
                ThemeEntry file = (ThemeEntry) payload;
                // failed is true when readFile returns false; the entry is then handed to the UI
                // thread through a CellTask of kind 8 with the source cell.
                file.failed = !file.readFile((File) extra, file.fileKey);
                org.telegram.messenger.AndroidUtilities.runOnUIThread(new CellTask(8, source, file));
            return;

            case 27:
                DialogHolder cb = (DialogHolder) owner;
                Context ctx = (Context) payload;
                ThemeDelegate delegate = (ThemeDelegate) extra;
                // The picker starts from the holder's current value and reports changes through a
                // ChangeListener that wraps the holder.
                AlertsHelper.showPicker(ctx, cb.currentValue, new ChangeListener(cb), delegate);
            return;

            case 28:
                MusicAttachSheet musicAttachSheet = (MusicAttachSheet) owner;
                final org.telegram.ui.ActionBar.ActionBarDialog progressDialog = (org.telegram.ui.ActionBar.ActionBarDialog) payload;
                response = (TLObject) extra;
                // The progress dialog is dismissed whatever the reply; only a document media reply
                // continues.
                progressDialog.dismiss();
                if (response instanceof TLRPC.TL_messageMediaDocument)
                {
                    TLRPC.TL_messageMediaDocument mediaDocument = (TLRPC.TL_messageMediaDocument) response;
                    // The save request refers to the document by id, access hash and file
                    // reference copied from the reply.
                    TLRPC.TL_account_saveMusic request = new TLRPC.TL_account_saveMusic();
                    TLRPC.InputDocument input = new TLRPC.TL_inputDocument();
                    request.id = input;
                    input.id = mediaDocument.document.id;
                    input.access_hash = mediaDocument.document.access_hash;
                    input.file_reference = mediaDocument.document.file_reference;
                    if (musicAttachSheet.savedMusic != null)
                    {
                        // The new item is put first in the saved list, and the list is then saved.
                        musicAttachSheet.savedMusic.items.add(0, musicAttachSheet.savedMusic.createItem(mediaDocument.document));
                        musicAttachSheet.savedMusic.save();
                    }

                    // The displayed items are rebuilt from the saved list and refreshed before the
                    // request is sent; the request has no callback, so its reply is not handled
                    // here.
                    musicAttachSheet.items.clear();
                    musicAttachSheet.items.addAll(musicAttachSheet.savedMusic.items);
                    musicAttachSheet.adapter.refresh();
                    ConnectionsManager.getInstance(musicAttachSheet.currentAccount).sendRequest(request, null);
                }
            return;

            default:
                DrawListener listener = (DrawListener) owner;
                SheetView view = (SheetView) payload;
                AvatarHolder holder = (AvatarHolder) extra;
                // The listener is removed from the sheet's view tree before the avatar is hidden
                // in the holder's cell.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                holder.avatarCell.setHideAvatar(true);
            return;
        }
    }
}
