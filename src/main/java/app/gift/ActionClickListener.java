/*
 * Routes a click to one of 29 numbered actions, or to a fallback, using the `mode` fixed at
 * construction. `target` and `argument` are cast to whatever types the chosen case expects, so
 * whoever creates the listener must pair each mode with matching objects, or the click fails with
 * a ClassCastException. The actions open profile, chat or gift screens, toggle and refresh lists,
 * build a duration-picker sheet, swap gift preview attributes, read the clipboard and send a
 * connected-bot update request. Any mode outside 0–28 falls through to running `argument` as a
 * Runnable and dismissing `target`.
 */
package app.gift;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import app.callbacks.AccountDialog;
import app.callbacks.AccountNotifier;
import app.callbacks.ChatListAdapter;
import app.callbacks.ConfirmCallback;
import app.callbacks.GiftOptionsSheet;
import app.callbacks.GiftsHost;
import app.callbacks.GiftsSelectedCallback;
import app.callbacks.OfferSheetCallback;
import app.callbacks.RefreshCallback;
import app.callbacks.SortHost;
import app.callbacks.SwitchCallback;
import app.animation.TwoStepPasswordFlow;

import app.animation.AttributeSet;
import app.animation.DismissListener;
import app.animation.GiftCollectionFragment;
import app.animation.GiftDetailsHolder;
import app.animation.GiftDetailsSheet;
import app.animation.GiftItem;
import app.animation.GiftListAdapter;
import app.animation.GiftOfferSheet;
import app.animation.GiftPreview;
import app.animation.GiftsListHolder;
import app.animation.PlayerHolder;
import app.animation.PlayerSettings;
import app.animation.PreviewView;
import app.animation.RecipientsCallback;

import app.bots.ActionSink;
import app.bots.ActionSinkImpl;
import app.bots.AlertHolder;
import app.bots.BotRecord;
import app.bots.ConnectedBotHolder;
import app.bots.ConnectedBotsHolder;
import app.bots.HostRef;

import app.business.AccountController;
import app.business.ConnectedBotsRecipients;
import app.business.RecipientsHolder;

import app.components.ClipboardCallback;
import app.components.ClipboardHolder;
import app.components.ContentHolder;
import app.components.CounterButton;
import app.components.GiftPickerDialog;
import app.components.PickerCallback;
import app.components.PickerHolder;

import app.countrypicker.ResultCallback2;

import app.dialogs.RunnableHolder;

import app.giveaway.GiveawayScreen;
import app.giveaway.GiveawayScreenRef;

import app.links.GiftLinks;

import app.ui.listeners.StaticFieldTouchListener;

import app.tasks.ActionTask;

import app.pelnerio.task.LoadTask;
import app.pelnerio.task.LoaderHolder;
import app.pelnerio.task.LoaderScreen;

import org.telegram.messenger.bd_2;
import org.telegram.messenger.g0_2;
import org.telegram.messenger.g5;
import org.telegram.messenger.jp;
import org.telegram.messenger.n10;
import org.telegram.messenger.pe;
import org.telegram.messenger.q10;
import org.telegram.messenger.ri_2;
import org.telegram.messenger.t7_2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_payments;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.e2_2;
import org.telegram.ui.ActionBar.j6_2;
import org.telegram.ui.ActionBar.u2_2;
import org.telegram.ui.Cells.b2_2;
import org.telegram.ui.Cells.j3;
import org.telegram.ui.Components.a60;
import org.telegram.ui.Components.b4_2;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Components.f2_2;
import org.telegram.ui.Components.ku;
import org.telegram.ui.Components.r4_2;
import org.telegram.ui.Components.va0;
import org.telegram.ui.Components.wb_2;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.zm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * One instance serves one button. All behaviour is decided in `onClick` from the three values
 * captured by the constructor, and no other state is kept between clicks.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in `onClick`. Values 0–28 have their own case, and every other
     * value takes the default branch.
     */
    public final int mode;
    /**
     * The object the action works on. Its runtime type must match the cast in the case chosen by
     * `mode`.
     */
    public final Object target;
    /**
     * The second operand of the action, such as a chat, a callback, a Context or a Runnable, again
     * typed by `mode`.
     */
    public final Object argument;

    /**
     * Stores the values without checking them, so a mismatched mode and object pair is only
     * detected when the view is clicked.
     */
    public ActionClickListener(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0: {
                GiveawayHolder giveawayHolder = (GiveawayHolder) target;
                TLRPC.Chat chat = (TLRPC.Chat) argument;
                // `screenRef` may be null, and then the click does nothing. Otherwise it is
                // assumed to be a GiveawayScreenRef.
                ScreenRef screenRef = giveawayHolder.screenRef;
                if (screenRef != null) {
                    GiveawayScreenRef giveawayScreenRef = (GiveawayScreenRef) screenRef;
                    GiveawayScreen screen = giveawayScreenRef.screen;
                    screen.selectedChats.remove(chat);
                    // Rows are rebuilt only after the chat is removed, so the list no longer shows
                    // it.
                    screen.updateRows(true, true);
                }
                return;
            }
            case 1:
                ((ResultCallback2) target).acceptGiftCode((TLRPC.TL_payments_checkedGiftCode) argument);
                return;
            case 2:
                ((ResultCallback2) target).acceptChat((TLRPC.Chat) argument);
                return;
            case 3: {
                AccountDialog accountDialog = (AccountDialog) target;
                TL_stars.TL_StarGiftAuctionAcquiredGift acquiredGift = (TL_stars.TL_StarGiftAuctionAcquiredGift) argument;
                // The peer id is signed. A positive value is placed under "user_id", and a
                // negative value is negated and placed under "chat_id". For example, an id of -100
                // becomes chat_id 100.
                long peerId = g5.o(acquiredGift.peer);
                // The dialog is dismissed before navigating, and it stays dismissed even when no
                // fragment is presented.
                accountDialog.dismiss();
                BaseFragment lastFragment = LaunchActivity.T();
                // Navigation is skipped when there is no last fragment, or when `q10.A` returns
                // true for the peer id.
                if (lastFragment != null && !q10.A(peerId)) {
                    Bundle bundle = new Bundle();
                    if (peerId > 0) {
                        bundle.putLong("user_id", peerId);
                        // "my_profile" is added only when the user id equals the value obtained
                        // through `n10` for the dialog's account.
                        if (peerId == n10.i(accountDialog.a).e()) {
                            bundle.putBoolean("my_profile", true);
                        }
                    } else {
                        bundle.putLong("chat_id", -peerId);
                    }
                    bundle.putBoolean("open_gifts", true);
                    lastFragment.presentFragment(new ProfileActivity(bundle, null));
                }
                return;
            }
            case 4: {
                GiftsHost host = (GiftsHost) target;
                GiftItem item = (GiftItem) argument;
                long gift_id = item.id;
                // Only a positive gift id opens the collection screen. An id of zero or below is
                // ignored, and the item itself is not passed to the fragment.
                if (gift_id > 0) {
                    host.presentFragment(new GiftCollectionFragment());
                }
                return;
            }
            case 5: {
                SortHost sortHost = (SortHost) target;
                AccountNotifier notifier = (AccountNotifier) argument;
                // The three entries below share one notifier. Only the code passed to each
                // RefreshCallback tells them apart.
                a60 menu = a60.F(sortHost.context, sortHost.anchor, sortHost.offsetView);
                // Each entry reports its own code, 3, 4 or 5, to the same notifier through
                // RefreshCallback.
                menu.c(R.drawable.menu_sort_value, bd_2.M0(2131746009, null), new RefreshCallback(notifier, 3), false);
                menu.c(R.drawable.menu_sort_date, bd_2.M0(2131746013, null), new RefreshCallback(notifier, 4), false);
                menu.c(R.drawable.menu_sort_number, bd_2.M0(2131746011, null), new RefreshCallback(notifier, 5), false);
                menu.t = false;
                menu.Y = true;
                // The menu is positioned using the value `g0_2.L` returns for -8.
                menu.a0(0.0f, g0_2.L(-8.0f));
                menu.Z();
                return;
            }
            case 6: {
                GiftOptionsSheet sheet = (GiftOptionsSheet) target;
                GiftsSelectedCallback selectedCallback = (GiftsSelectedCallback) argument;
                HashSet<Long> hashSet = sheet.selectedIds;
                // With an empty selection nothing happens and the sheet stays open.
                if (!hashSet.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    // Results follow the HashSet's iteration order, not the adapter order. Each
                    // selected id causes a linear scan of the adapter items.
                    for (Long selectedId : hashSet) {
                        long id = selectedId;
                        ArrayList gifts = sheet.giftAdapter.items;
                        int size = gifts.size();
                        TL_stars.SavedStarGift found = null;
                        // first gift whose message id or saved id equals the selected id
                        for (int index = 0; index < size; index++) {
                            TL_stars.SavedStarGift savedGift = (TL_stars.SavedStarGift) gifts.get(index);
                            int msg_id = savedGift.msg_id;
                            // The `msg_id != 0` guard stops a gift whose message id is zero from
                            // matching through that field. For example, selected id 5 still
                            // matches a gift with msg_id 0 and saved_id 5 through `saved_id`.
                            if ((msg_id != 0 && msg_id == id) || savedGift.saved_id == id) {
                                found = savedGift;
                                break;
                            }
                        }
                        // Selected ids with no matching gift are dropped without notice, so the
                        // callback can receive fewer gifts than were selected.
                        if (found != null) {
                            arrayList.add(found);
                        }
                    }
                    // The callback runs before the sheet is dismissed.
                    selectedCallback.onSelected(arrayList);
                    sheet.dismiss();
                }
                return;
            }
            case 7: {
                TwoStepPasswordFlow flow = (TwoStepPasswordFlow) target;
                ChatListAdapter adapter = (ChatListAdapter) argument;
                GiftListAdapter listAdapter = flow.parent.listAdapter;
                // The flag is flipped before `adapter.run()` and `update(true)`, so both see the
                // new value. Each click alternates between the two states.
                listAdapter.expanded ^= true;
                adapter.run();
                listAdapter.update(true);
                return;
            }
            case 8:
                GiftPreview.handleClick((GiftPreview) target, (Context) argument, view);
                return;
            case 9: {
                GiftOfferSheet offerSheet = (GiftOfferSheet) target;
                Context context = (Context) argument;
                String[] hourLabels = new String[6];
                int selectedIndex = 0;
                // Assumes `GiftOfferSheet.durations` has at least six entries. Each duration is
                // divided by 3600 before formatting, so 7200 gives 2 for the "GiftOfferHours"
                // label.
                for (int index = 0; index < 6; index++) {
                    hourLabels[index] = bd_2.G(GiftOfferSheet.durations[index] / 3600, "GiftOfferHours");
                    // Marks the entry equal to the sheet's current duration. If nothing matches,
                    // index 0 stays selected, and if several entries match, the last one wins.
                    if (GiftOfferSheet.durations[index] == offerSheet.selectedDuration) {
                        selectedIndex = index;
                    }
                }
                String title = bd_2.M0(2131749728, null);
                OfferSheetCallback offerCallback = new OfferSheetCallback(offerSheet, 8);
                Pattern pattern = r4_2.a;
                AccountController accountController = AccountController.getInstance(n10.t0);
                // The controller is loaded first. If it then holds no items, no sheet is shown and
                // the click has no visible effect.
                accountController.load();
                if (!accountController.items.isEmpty()) {
                    int textColor = j6_2.x0(null, j6_2.j5, false);
                    int sheetColor = j6_2.x0(null, j6_2.h5, false);
                    j6_2.x0(null, j6_2.xj, false);
                    j6_2.x0(null, j6_2.Bj, false);
                    j6_2.x0(null, j6_2.E8, false);
                    j6_2.x0(null, j6_2.G8, false);
                    j6_2.x0(null, j6_2.i6, false);
                    j6_2.x0(null, j6_2.Gi, false);
                    j6_2.x0(null, j6_2.Ci, false);
                    j6_2.x0(null, j6_2.Ei, false);
                    u2_2 bottomSheet = ri_2.j(1, context, null, false);
                    bottomSheet.w0 = false;
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(0);
                    linearLayout.setWeightSum(1.0f);
                    va0 numberPicker = new va0(context, null);
                    numberPicker.setAllItemsCount(6);
                    // Math.min(6, 8) evaluates to 6, which matches the six labels.
                    numberPicker.setItemCount(Math.min(6, 8));
                    numberPicker.setTextColor(textColor);
                    numberPicker.setGravity(17);
                    numberPicker.setMinValue(0);
                    // The range 0–5 lines up with indices into `hourLabels`, so the formatter can
                    // look up each label by position.
                    numberPicker.setMaxValue(5);
                    numberPicker.setValue(selectedIndex);
                    linearLayout.addView(numberPicker, LayoutHelper.linearWeighted(1.0f, 0, 432));
                    numberPicker.setFormatter(new org.telegram.ui.Components.s_2(hourLabels, 7));
                    b4_2 container = new b4_2(context, numberPicker, 2);
                    container.setOrientation(1);
                    FrameLayout titleFrame = new FrameLayout(context);
                    TextView textView = new TextView(context);
                    textView.setText(title);
                    textView.setTextColor(textColor);
                    textView.setTextSize(1, 20.0f);
                    textView.setTypeface(g0_2.o());
                    titleFrame.addView(textView, LayoutHelper.frame(-2, -2.0f, 51, 0.0f, 12.0f, 0.0f, 0.0f));
                    textView.setOnTouchListener(new StaticFieldTouchListener(11));
                    container.addView(titleFrame, LayoutHelper.linear(-1, -2, 51, 22, 0, 0, 4));
                    container.addView(linearLayout, LayoutHelper.linearWeightedWithMargins(-1, -2, 1.0f, 0, 0, 12, 0, 12));
                    // A one-element array lets the close button's listener, created before the
                    // sheet exists, reach the sheet once it is stored at the end of this branch.
                    u2_2[] sheetHolder = new u2_2[1];
                    CounterButton closeButton = new CounterButton(context, null, true);
                    closeButton.setText(bd_2.M0(2131745542, null), false, true);
                    closeButton.setOnClickListener(new f2_2(sheetHolder, 1));
                    container.addView(closeButton, LayoutHelper.linear(-1, 48, 0, 16, 12, 16, 12));
                    bottomSheet.O = container;
                    bottomSheet.show();
                    // The dismiss listener is given both `offerCallback` and the picker. It is
                    // attached after `show()`.
                    bottomSheet.setOnDismissListener(new DismissListener(9, offerCallback, numberPicker));
                    bottomSheet.v0(sheetColor);
                    bottomSheet.O(sheetColor);
                    // Filled last. A close-button tap before this point would find the holder slot
                    // still null.
                    sheetHolder[0] = bottomSheet;
                }
                return;
            }
            case 10: {
                PlayerSettings settings = (PlayerSettings) target;
                ConfirmCallback confirmCallback = (ConfirmCallback) argument;
                CounterButton button = settings.button;
                // Clicks are ignored unless the button is active and not already loading. Loading
                // is set before `onConfirm`, so repeated taps while the request is pending do
                // nothing.
                if (button.active && !button.loading) {
                    g0_2.v1(settings.inputView);
                    button.setLoading(true);
                    confirmCallback.onConfirm(settings.result);
                }
                return;
            }
            case 11: {
                GiftDetailsSheet detailsSheet = (GiftDetailsSheet) target;
                ArrayList attributes = (ArrayList) argument;
                PreviewView previewView = detailsSheet.previewView;
                int state = detailsSheet.state;
                // State 2 applies the supplied attributes and moves to state 1. State 1 snapshots
                // the preview's current upgrade backdrop, pattern and image attributes into
                // `previewAttributes` and moves to state 2. Any other state is ignored.
                if (state == 2) {
                    previewView.setPreviewingAttributes(attributes);
                    detailsSheet.setState(1);
                } else if (state == 1) {
                    previewView.setPreviewAttributes(detailsSheet.previewAttributes = new AttributeSet(previewView.getUpgradeBackdropAttribute(),
                            previewView.getUpgradePatternAttribute(), previewView.getUpgradeImageViewAttribute()));
                    detailsSheet.setState(2);
                }
                return;
            }
            case 12: {
                PlayerHolder playerHolder = (PlayerHolder) target;
                AttributeSet picked = (AttributeSet) argument;
                GiftDetailsSheet detailsSheet = playerHolder.sheet;
                int state = detailsSheet.state;
                PreviewView previewView = detailsSheet.previewView;
                // In state 1, the current upgrade attributes are captured and the sheet moves to
                // state 2 before the tab-specific replacement below.
                if (state == 1) {
                    detailsSheet.previewAttributes = new AttributeSet(previewView.getUpgradeBackdropAttribute(), previewView.getUpgradePatternAttribute(),
                            previewView.getUpgradeImageViewAttribute());
                    detailsSheet.setState(2);
                }
                int selectedTab = detailsSheet.tabsView.selectedTab;
                AttributeSet current = detailsSheet.previewAttributes;
                AttributeSet newAttributes = null;
                // Tab 1 swaps the backdrop, tab 2 the pattern and tab 0 the model, keeping the
                // other two. For example, with (B, P, M) on tab 2 and a picked pattern P2, the
                // result is (B, P2, M).
                if (current != null) {
                    TL_stars.starGiftAttributeBackdrop backdrop = current.backdrop;
                    TL_stars.starGiftAttributeModel model = current.model;
                    TL_stars.starGiftAttributePattern pattern = current.pattern;
                    // replace only the attribute of the selected tab
                    if (selectedTab == 1) {
                        newAttributes = new AttributeSet(picked.backdrop, pattern, model);
                    } else if (selectedTab == 2) {
                        newAttributes = new AttributeSet(backdrop, picked.pattern, model);
                    } else if (selectedTab == 0) {
                        newAttributes = new AttributeSet(backdrop, pattern, picked.model);
                    }
                }
                // When there is no current set, or the tab is not 0–2, null is stored and passed
                // to the preview.
                detailsSheet.previewAttributes = newAttributes;
                previewView.setPreviewAttributes(newAttributes);
                detailsSheet.refresh();
                return;
            }
            case 13: {
                GiftsListHolder listHolder = (GiftsListHolder) target;
                b2_2 cell = (b2_2) argument;
                // The holder's flag is flipped and its new value is passed to the cell, so the
                // flag and the cell stay in step.
                cell.c(listHolder.checked ^= true, true);
                return;
            }
            case 14: {
                GiftsListHolder listHolder = (GiftsListHolder) target;
                TL_stars.UniqueStarGiftValueInfo info = (TL_stars.UniqueStarGiftValueInfo) argument;
                // Opens the value info's `fragment_listed_url` using the holder's context.
                GiftLinks.openUrl(listHolder.getContext(), info.fragment_listed_url, false);
                return;
            }
            case 15:
                ((GiftsListHolder) target).handleText((CharSequence) argument);
                return;
            case 16: {
                GiftDetailsHolder holder = (GiftDetailsHolder) target;
                d6_2 delegate = (d6_2) argument;
                // A new details sheet opens only when the content is fully opaque, nothing is
                // loading or closing, and a gift is present. Each qualifying click creates a new
                // sheet.
                if (!(holder.contentView.getAlpha() < 1.0f) && !holder.loading && !holder.closing && holder.gift != null) {
                    new GiftDetailsSheet(holder.getContext(), delegate, holder.currentAccount, holder.dialogId, holder.gift, true).show();
                }
                return;
            }
            case 17:
                // In this mode `target` is the Context and the URL comes from the transaction.
                GiftLinks.openLink((Context) target, ((TL_stars.StarsTransaction) argument).transaction_url);
                return;
            case 18: {
                ConnectedBotHolder connectedBotHolder = (ConnectedBotHolder) target;
                BotRecord payload = (BotRecord) argument;
                HostRef hostRef = connectedBotHolder.host;
                // `peerId` is a nullable Long. Zero and positive values go under "user_id", and
                // negative values are negated under "chat_id".
                if (payload.peerId != null) {
                    Bundle bundle = new Bundle();
                    if (payload.peerId >= 0L) {
                        bundle.putLong("user_id", payload.peerId);
                    } else {
                        bundle.putLong("chat_id", -payload.peerId);
                    }
                    // The message screen is used only when `openMessage` is set and a message id
                    // exists. Otherwise the profile opens.
                    if (!payload.openMessage || payload.messageId == null) {
                        hostRef.openFragment(new ProfileActivity(bundle, null));
                    } else {
                        bundle.putInt("message_id", payload.messageId);
                        hostRef.openFragment(new zm(bundle));
                    }
                } else {
                    // With no peer id, a bulletin is shown instead of navigating.
                    wb_2 bulletin = new bc_2(connectedBotHolder.bulletinContainer, connectedBotHolder.resourcesProvider).Q(R.raw.error, 36, bd_2.M0(2131744467, null));
                    bulletin.a = 3;
                    bulletin.k(true);
                }
                return;
            }
            case 19: {
                ConnectedBotHolder holder2 = (ConnectedBotHolder) target;
                u2_2 dialog = (u2_2) argument;
                ActionSink actionSink = holder2.actionSink;
                // A fresh ActionTask is built for the host's account on every click and posted
                // before the dialog is dismissed.
                ActionTask action = new ActionTask(holder2.host.currentAccount, 14, false);
                ((ActionSinkImpl) actionSink).post(action);
                dialog.dismiss();
                return;
            }
            case 20: {
                ConnectedBotsHolder botsHolder = (ConnectedBotsHolder) target;
                AlertHolder alertHolder = (AlertHolder) argument;
                ConnectedBotHolder connectedBotHolder = botsHolder.holder;
                ku alert = alertHolder.getAlert();
                // Posting and hiding the popup both need a non-null alert and a non-null sink.
                // Otherwise the popup remains open.
                if (alert != null) {
                    ActionSink actionSink = connectedBotHolder.actionSink;
                    if (actionSink != null) {
                        ((ActionSinkImpl) actionSink).post(alert);
                        connectedBotHolder.popup.hide();
                    }
                }
                return;
            }
            case 21: {
                ContentHolder contentHolder = (ContentHolder) target;
                // The item is bound first and the adapter updated afterwards, so the update
                // reflects the new binding.
                contentHolder.bind((pe) argument, false);
                contentHolder.adapter.update();
                return;
            }
            case 22: {
                ClipboardHolder clipboardHolder = (ClipboardHolder) target;
                ClipboardCallback clipboardCallback = (ClipboardCallback) argument;
                CharSequence clipText = null;
                j3 inputCell = clipboardHolder.inputCell;
                ClipboardManager clipboardManager = (ClipboardManager) clipboardHolder.getContext().getSystemService("clipboard");
                try {
                    // A missing clip, an empty clip or any other failure throws into the catch,
                    // leaving `clipText` null and the input untouched.
                    clipText = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(clipboardHolder.getContext());
                } catch (Exception e) {
                    t7_2.g(e);
                }
                if (clipText != null) {
                    inputCell.d.setText(clipText.toString());
                    // After pasting, the whole text is selected.
                    inputCell.d.setSelection(0, inputCell.d.getText().length());
                }
                // The callback runs whether or not anything was pasted.
                clipboardCallback.run();
                return;
            }
            case 23: {
                PickerHolder pickerHolder = (PickerHolder) target;
                Context context = (Context) argument;
                // Each click creates a new picker dialog seeded with the holder's dialog id and
                // current selection. Results come back through a PickerCallback with code 20.
                GiftPickerDialog pickerDialog = new GiftPickerDialog(context, pickerHolder.dialogId, true, pickerHolder.selected, new PickerCallback(pickerHolder, 20), pickerHolder.resourcesProvider);
                pickerDialog.show();
                return;
            }
            case 24:
                LoaderScreen.showOptions((LoaderScreen) target, (Context) argument);
                return;
            case 25: {
                LoaderHolder loaderHolder = (LoaderHolder) target;
                LoadTask loadTask = (LoadTask) argument;
                // A running task is cancelled. Otherwise an existing file is opened, and a missing
                // or absent file leads to no action.
                if (loadTask.isRunning()) {
                    loadTask.cancel();
                } else if (loadTask.file != null && loadTask.file.exists()) {
                    g0_2.t2(loadTask.file, loadTask.file.getName(), null, LaunchActivity.F1, null, true);
                }
                a60 menu = loaderHolder.optionsMenu;
                // `menu.u()` is called and the field cleared, so later clicks do not reuse a stale
                // menu object.
                if (menu != null) {
                    menu.u();
                    loaderHolder.optionsMenu = null;
                }
                return;
            }
            case 26: {
                u2_2 dialog = (u2_2) target;
                TL_payments.connectedBotStarRef starRef = (TL_payments.connectedBotStarRef) argument;
                // The dialog closes first. The bot's profile is presented only when a last
                // fragment exists.
                dialog.dismiss();
                BaseFragment lastFragment = LaunchActivity.T();
                if (lastFragment != null) {
                    lastFragment.presentFragment(ProfileActivity.A4(starRef.bot_id));
                }
                return;
            }
            case 27: {
                TL_account.TL_businessChatLink businessChatLink = (TL_account.TL_businessChatLink) target;
                zm chatFragment = (zm) argument;
                // The link string is passed to `g0_2.g` before the `bc_2` chain runs on the chat
                // fragment.
                g0_2.g(businessChatLink.link);
                bc_2.a0(chatFragment).k(false).j();
                return;
            }
            case 28: {
                ConnectedBotsRecipients connectedBotsRecipients = (ConnectedBotsRecipients) target;
                TL_account.TL_connectedBot connectedBot = (TL_account.TL_connectedBot) argument;
                RecipientsHolder recipientsHolder = connectedBotsRecipients.recipients;
                CounterButton button = connectedBotsRecipients.saveButton;
                // The loading flag blocks a second request while one is pending.
                if (!button.loading) {
                    button.setLoading(true);
                    TL_account.updateConnectedBot request = new TL_account.updateConnectedBot();
                    request.bot = jp.s1(connectedBotsRecipients.currentAccount).o1(connectedBot.bot_id);
                    request.recipients = recipientsHolder.toInputRecipients();
                    // The plain recipients form is computed now and handed to RecipientsCallback
                    // together with the bot, so the response handler has both without reading the
                    // holder again.
                    TL_account.TL_businessBotRecipients recipients = recipientsHolder.toRecipients();
                    ConnectionsManager.getInstance(connectedBotsRecipients.currentAccount).sendRequest(request, new RecipientsCallback(connectedBotsRecipients, connectedBot, recipients, 10));
                }
                return;
            }
            default: {
                // Reached by any mode outside 0–28. The runnable runs before the holder is
                // dismissed.
                RunnableHolder runnableHolder = (RunnableHolder) target;
                Runnable runnable = (Runnable) argument;
                runnable.run();
                runnableHolder.dismiss();
                return;
            }
        }
    }
}
