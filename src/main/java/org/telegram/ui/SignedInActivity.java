package org.telegram.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.animation.ResultCallback2;
import app.animation.TmpPasswordFlow;
import app.callbacks.GiftOptionsSheet;
import app.callbacks.StarGiftUniqueSheet;
import app.callbacks.UniqueGiftSender;
import app.chat.ComposeHost;
import app.chatlist.ChatRowView;
import app.qrscan.DefaultAcceptCallback;
import app.qrscan.QrScanOverlay;
import app.qrscan.ShareLinkFragment;
import app.screens.CommunityFragment;
import app.screens.CommunityMembersFragment;
import app.tasks.UsernameEditorListener;
import app.tasks.UsernameField;
import app.tasks.UsernameRegistry;

import java.util.ArrayList;

import org.dorveno.auth.DorveNoSafety;
import org.dorveno.update.DorveNoUpdater;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ActionBarSearchLayout;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.SearchListener;
import org.telegram.ui.ActionBar.SearchMenuItem;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.CountrySelectionHost;
import org.telegram.ui.Components.ItemListFragment;
import org.telegram.ui.Wallet.WalletFragment;

import layout.LayoutHelper;

import glass.GlassDrawable;
import ui.style.ActionBarStyle;

/**
 * The signed-in screen: a glass action bar with the account's name as its title and a search
 * that filters the rows by their text, then one row for each entry point whose own screen is not
 * part of this app yet.
 */
public class SignedInActivity extends ItemListFragment implements NotificationCenter.NotificationCenterDelegate {
    /** The screen's header; its title is the account's name. */
    public ActionBarSearchLayout header;
    /** The rows the header's search filters. */
    private LinearLayout rowsLayout;
    /** What the last search was for; null while the rows are not filtered. */
    public String searchQuery;
    private TextView updateRow;
    private TextView scanRow;
    private QrScanOverlay scanner;
    private ChatRowView communityRow;
    private long communityId;

    @Override
    public boolean onFragmentCreate() {
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.mainUserInfoChanged);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.chatInfoDidLoad);
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.appUpdateStateChanged);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.mainUserInfoChanged);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.chatInfoDidLoad);
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.appUpdateStateChanged);
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        rowsLayout = layout;

        header = new ActionBarSearchLayout(context, null);
        // Glass plates behind the bar's buttons, coloured after the title's colour.
        header.defaultGlassFactory = (owner, source, frosted) -> new GlassDrawable();
        header.setButtonsGlassColorProvider(new ActionBarStyle(Theme.key_actionBarTitle, null));
        header.createGlassDrawables();
        SearchMenuItem searchItem = new SearchMenuItem(context, new SearchListener() {
            /** Emptied by typing or the clear button, the field shows every row again. */
            @Override
            public void onTextChanged(EditText editText) {
                if (editText.length() == 0 && searchQuery != null) {
                    filterRows(null);
                }
            }

            @Override
            public void onSearchPressed(EditText editText) {
                filterRows(editText.getText().toString());
            }

            @Override
            public void onSearchCollapse() {
                filterRows(null);
            }
        });
        searchItem.setImageResource(R.drawable.ic_ab_search);
        searchItem.setContentDescription(LocaleController.getString(R.string.Search, null));
        searchItem.setOnClickListener(v -> header.openSearch(true, true));
        header.ensureMenu().addView(searchItem, LayoutHelper.createLinear(46, 46));
        header.setSearchItem(searchItem);
        header.setSearchFieldHint(LocaleController.getString(R.string.Search, null));
        updateName();

        // Shown while the server offers an update that this app can install.
        updateRow = row(context, R.string.SignedInUpdate, v -> DorveNoUpdater.start(getParentActivity()));
        layout.addView(updateRow);
        updateUpdateRow();

        TextView section = new TextView(context);
        section.setText(LocaleController.getString(R.string.SignedInSecurity, null));
        section.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        section.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteLinkText));
        layout.addView(section, LayoutHelper.createLinear(-2, -2, 0, 20, 8, 20, 4));
        layout.addView(row(context, R.string.SignedInRotateRecoveryCodes, v -> DorveNoSafety.showRotateRecoveryCodes(this)));
        layout.addView(row(context, R.string.SignedInAddEmail, v -> DorveNoSafety.showAddEmail(this)));

        scanRow = row(context, R.string.SignedInScanQr, v -> openScanner());
        layout.addView(scanRow);
        layout.addView(row(context, R.string.SignedInWallet, v -> presentFragment(new WalletFragment())));
        layout.addView(row(context, R.string.SignedInMessages, v -> openDigestBot()));
        layout.addView(row(context, R.string.SignedInMyQr, v -> presentFragment(new ShareLinkFragment(new Bundle()))));
        layout.addView(row(context, R.string.SignedInGroup, v -> openRequestsGroup()));

        // The community's row shows once its full info, with the linked chats, has loaded.
        layout.addView(row(context, R.string.SignedInCommunity, v -> findCommunity(() -> getMessagesController().loadFullChat(communityId))));
        communityRow = new ChatRowView(context, null);
        communityRow.setVisibility(View.GONE);
        communityRow.setOnClickListener(v -> openCommunity());
        layout.addView(communityRow, LayoutHelper.createLinear(-1, 60));
        layout.addView(row(context, R.string.SignedInCommunityChats, v -> findCommunity(() -> openCommunityChats(false))));
        layout.addView(row(context, R.string.SignedInCommunityAddChats, v -> findCommunity(() -> openCommunityChats(true))));
        layout.addView(row(context, R.string.SignedInCommunityAdmins, v -> findCommunity(this::openCommunityAdmins)));
        layout.addView(row(context, R.string.SignedInGiveawayCountries, v -> presentFragment(new CountrySelectionHost())));
        layout.addView(row(context, R.string.SignedInGifts, v -> openGifts()));
        layout.addView(row(context, R.string.SignedInShortcutName, v -> openShortcutName()));
        layout.addView(row(context, R.string.SignedInNewRichMessage, v -> openComposer()));
        layout.addView(row(context, R.string.SignedInWidget, v -> openWidgetBot("widget_bot")));
        layout.addView(row(context, R.string.SignedInWalletBot, v -> openWidgetBot("wallet_bot")));
        layout.addView(row(context, R.string.SignedInTmpPassword, v -> openTmpPassword()));

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        LinearLayout screen = new LinearLayout(context);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        screen.addView(header, LayoutHelper.createLinear(-1, -2));
        screen.addView(scrollView, LayoutHelper.createLinearWeighted(1f, -1, 0));
        fragmentView = screen;
        return screen;
    }

    /**
     * Shows only the rows whose text contains {@code query}, ignoring case; null or empty shows
     * them all. The update row shows only while an update is offered.
     */
    private void filterRows(String query) {
        searchQuery = query == null || query.isEmpty() ? null : query;
        String needle = searchQuery == null ? null : searchQuery.toLowerCase(java.util.Locale.ROOT);
        for (int i = 0; i < rowsLayout.getChildCount(); i++) {
            View child = rowsLayout.getChildAt(i);
            if (!(child instanceof TextView) || child == updateRow) {
                continue;
            }
            String text = ((TextView) child).getText().toString().toLowerCase(java.util.Locale.ROOT);
            child.setVisibility(needle == null || text.contains(needle) ? View.VISIBLE : View.GONE);
        }
        updateUpdateRow();
    }

    /** Finds the account's community by its username, once, then runs {@code then}. */
    private void findCommunity(Runnable then) {
        if (communityId != 0) {
            then.run();
            return;
        }
        getMessagesController().getUsernameResolver().resolvePeer("dorveno_community", (peer, error) -> {
            if (peer != null && peer.chat != null) {
                getMessagesController().putChat(peer.chat, false);
                communityId = peer.chat.id;
                then.run();
            }
        });
    }

    /** The community's requests to link chats. */
    private void openCommunity() {
        Bundle args = new Bundle();
        args.putLong("community_id", communityId);
        presentFragment(new CommunityFragment(args));
    }

    /** The sheet of the community's chats, where the community's own screen would open it; {@code add}: on its page of chats to add. */
    private void openCommunityChats(boolean add) {
        CommunityMembersFragment sheet = new CommunityMembersFragment(this, getParentActivity(), currentAccount, communityId, null);
        sheet.show();
        if (add) {
            sheet.showAddChats();
        }
    }

    /** The community's admins, in the members sheet; picking one opens a chat with them. */
    private void openCommunityAdmins() {
        TLRPC.Chat chat = getMessagesController().getChat(communityId);
        if (chat == null) {
            return;
        }
        AlertDialog[] progress = new AlertDialog[1];
        TLRPC.TL_channels_getParticipants request = new TLRPC.TL_channels_getParticipants();
        request.channel = getMessagesController().getInputPeer(-communityId);
        request.filter = new TLRPC.TL_channelParticipantsAdmins();
        request.limit = 100;
        getConnectionsManager().sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            ArrayList<TLRPC.User> admins = null;
            if (response instanceof TLRPC.TL_channels_channelParticipants) {
                admins = ((TLRPC.TL_channels_channelParticipants) response).users;
                getMessagesController().putUsers(admins, false);
            }
            new ResultCallback2(progress, this, currentAccount, chat).run(admins, error);
        }));
    }

    /**
     * The two-step password, traded for a temporary one that the account keeps; an account without
     * a password gets the password setup instead.
     */
    private void openTmpPassword() {
        getConnectionsManager().sendRequest(new TL_account.getPassword(), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error != null) {
                BulletinFactory.of(this).showForError(error, false);
                return;
            }
            TwoStepVerificationActivity screen = new TwoStepVerificationActivity();
            if (((TL_account.Password) response).has_password) {
                screen.mode = 1;
                screen.currentPassword = (TL_account.Password) response;
                screen.tmpPasswordFlow = new TmpPasswordFlow(currentAccount, null);
            }
            presentFragment(screen);
        }));
    }

    /**
     * The account's saved gifts. A single unique gift picked opens its send sheet, to the digest
     * bot (the one other peer this screen knows); any other pick is confirmed in a bulletin.
     */
    private void openGifts() {
        long selfId = getUserConfig().getClientUserId();
        showDialog(new GiftOptionsSheet(this, selfId, 0, gifts -> {
            if (gifts.size() == 1 && gifts.get(0).gift instanceof TL_stars.TL_starGiftUnique) {
                getMessagesController().getUsernameResolver().resolve("digest_bot", null, (user, error) -> {
                    if (user == null) {
                        return;
                    }
                    getMessagesController().putUser(user, false);
                    StarGiftUniqueSheet sheet = new StarGiftUniqueSheet(getParentActivity(), null, (TL_stars.TL_starGiftUnique) gifts.get(0).gift, user.id);
                    sheet.giftActionSheet = new UniqueGiftSender(currentAccount, null);
                    sheet.show();
                });
            } else {
                BulletinFactory.of(this).createSimpleBulletin(LocaleController.formatPluralString("GiftsPicked", gifts.size()), null).show();
            }
        }));
    }

    /** The account's own dialog, with the rich-message editor over it; what it sends shows there. */
    private void openComposer() {
        ChatActivity chat = ChatActivity.ofDialog(getUserConfig().getClientUserId());
        presentFragment(chat);
        ComposeHost.open(chat);
    }

    /** A name for a quick-reply shortcut: empty and taken names are refused. */
    private void openShortcutName() {
        Context context = getParentActivity();
        UsernameRegistry.getInstance(currentAccount).load();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        UsernameField field = new UsernameField(context);
        field.setHint(LocaleController.getString(R.string.SignedInShortcutName, null));
        TextView errorView = new TextView(context);
        errorView.setTextColor(Theme.getColor(Theme.key_text_RedRegular));
        box.addView(field);
        box.addView(errorView);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(box);
        AlertDialog dialog = builder.alertDialog;
        field.setOnEditorActionListener(new UsernameEditorListener(field, currentAccount, null, errorView, refused -> { },
                name -> {
                    UsernameRegistry.getInstance(currentAccount).save((String) name);
                    dialog.dismiss();
                    BulletinFactory.of(this).createSimpleBulletin(LocaleController.formatString(null, null, R.string.ShortcutNameSaved, name), null).show();
                }, new org.telegram.ui.ActionBar.ActionBarDialog[1], null));
        showDialog(dialog);
    }

    /** A row that is a line of text and a tap target. */
    protected TextView row(Context context, int text, View.OnClickListener onClick) {
        TextView row = new TextView(context);
        row.setText(LocaleController.getString(text, null));
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setTextColor(Theme.getColor(Theme.key_primaryText));
        int pad = AndroidUtilities.dp(20);
        row.setPadding(pad, AndroidUtilities.dp(14), pad, AndroidUtilities.dp(14));
        row.setOnClickListener(onClick);
        return row;
    }

    /** Opens the QR scanner over this screen once the camera may be used, asking with request code 34 first. */
    private void openScanner() {
        Activity activity = getParentActivity();
        if (activity == null) {
            return;
        }
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 34);
            return;
        }
        if (scanner == null) {
            scanner = QrScanOverlay.attachTo(this, scanRow, new DefaultAcceptCallback(0), text -> showScanned((String) text), () -> scanner = null);
        }
    }

    /** Opens the dialog with the app's digest bot, found by its username. */
    private void openDigestBot() {
        getMessagesController().getUsernameResolver().resolve("digest_bot", null, (user, error) -> {
            if (user != null) {
                getMessagesController().putUser(user, false);
                presentFragment(ChatActivity.ofDialog(user.id));
            }
        });
    }

    /** Opens the dialog with a bot whose message carries a widget, found by its username. */
    private void openWidgetBot(String username) {
        // The app config says whether widgets may run and which bot is the wallet's.
        getMessagesController().loadAppConfig(() -> getMessagesController().getUsernameResolver().resolve(username, null, (user, error) -> {
            if (user != null) {
                getMessagesController().putUser(user, false);
                presentFragment(ChatActivity.ofDialog(user.id));
            }
        }));
    }

    /** Opens the group whose requests to join this account handles, found by its username. */
    private void openRequestsGroup() {
        getMessagesController().getUsernameResolver().resolvePeer("join_requests", (peer, error) -> {
            if (peer != null && peer.chat != null) {
                getMessagesController().putChat(peer.chat, false);
                presentFragment(ChatActivity.ofDialog(-peer.chat.id));
            }
        });
    }

    /** Back closes the scanner first, then the header's search. */
    @Override
    public boolean onBackPressed(boolean mainBackPressed) {
        if (scanner != null) {
            scanner.startClose();
            return false;
        }
        if (header != null && header.searchActive) {
            header.closeSearch(true);
            return false;
        }
        return true;
    }

    private void showScanned(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.alertDialog.title = LocaleController.getString(R.string.SignedInScannedTitle, null);
        builder.alertDialog.U = text;
        builder.setPositiveButton(LocaleController.getString(R.string.DorveNoAlertOk, null), null);
        builder.show();
    }

    /**
     * Code 34: the camera for the scanner; a refusal explains and offers the app's settings. Code 4:
     * the photos for the scanner's gallery button, which a grant presses again.
     */
    @Override
    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 4 && granted && scanner != null && scanner.galleryAction != null) {
            scanner.galleryAction.run();
        }
        if (requestCode != 34 || getParentActivity() == null) {
            return;
        }
        if (granted) {
            openScanner();
            return;
        }
        Activity activity = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.alertDialog.U = AndroidUtilities.toStyledText(LocaleController.getString(2131746371, null));
        builder.setPositiveButton(LocaleController.getString(2131747296, null), (dialog, which) ->
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))));
        builder.setNegativeButton(LocaleController.getString(2131751771, null), null);
        builder.show();
    }

    private void updateName() {
        TLRPC.User user = UserConfig.getInstance(currentAccount).getCurrentUser();
        if (header != null && user != null) {
            String last = user.last_name == null || user.last_name.isEmpty() ? "" : " " + user.last_name;
            header.setTitle((user.first_name == null ? "" : user.first_name) + last);
        }
    }

    private void updateUpdateRow() {
        if (updateRow != null) {
            boolean matches = searchQuery == null || updateRow.getText().toString().toLowerCase(java.util.Locale.ROOT)
                    .contains(searchQuery.toLowerCase(java.util.Locale.ROOT));
            updateRow.setVisibility(DorveNoUpdater.urlOffer() != null && matches ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.mainUserInfoChanged) {
            updateName();
        } else if (id == NotificationCenter.chatInfoDidLoad && communityId != 0 && ((TLRPC.ChatFull) args[0]).id == communityId) {
            communityRow.bindChat(currentAccount, getMessagesController().getChat(communityId));
            communityRow.setVisibility(View.VISIBLE);
        } else if (id == NotificationCenter.appUpdateStateChanged) {
            updateUpdateRow();
        }
    }
}
