/*
 * Lists the current account's TonConnect sessions and opens a bottom sheet for each one, from
 * which it can be disconnected. The fragment observes tonConnectSessionsChanged between
 * onFragmentCreate and onFragmentDestroy and refreshes the list adapter when that notification
 * arrives. fillItems builds the rows from the shared WalletManager state and stores each session
 * on its row. onItemClick builds the sheet and wires its disconnect button through an
 * ActionClickListener with a SessionActionListener for that session. disconnectSession posts a
 * DisconnectTask that reports to the given callback.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.pelnerio.android.R;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MathUtils;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationObserver;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.WebDocumentUtils;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.ThemeHelper;
import org.telegram.ui.ActionBar.ThemeTint;
import org.telegram.ui.Cells.ChatBubbleDrawable;
import org.telegram.ui.Components.AvatarImageView;
import org.telegram.ui.Components.ItemListFragment;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.SessionActionListener;

import layout.LayoutHelper;
import b8.ViewPressEffect;
import widget.LoadingButton;

public final class ConnectedAppsFragment extends ItemListFragment
        implements NotificationObserver {

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Only the session-change notification triggers a refresh; all other ids are ignored.
        if (id == NotificationCenter.tonConnectSessionsChanged) {
            RecyclerListView recyclerListView = this.listView;
            // The refresh is skipped when no list view exists yet.
            if (recyclerListView != null) {
                this.listView.adapter.update(true);
            }
        }
    }

    @Override
    public boolean isSupportEdgeToEdge() {
        return true;
    }

    @Override
    public boolean onFragmentCreate() {
        // Paired with the removal in onFragmentDestroy, so notifications stop reaching this
        // fragment once it is destroyed.
        getNotificationCenter().addObserver(this, NotificationCenter.tonConnectSessionsChanged);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.tonConnectSessionsChanged);
        super.onFragmentDestroy();
    }

    @Override
    public void fillItems(ArrayList arrayList, ListBuilder listBuilder) {
        // Sessions are read live from the account's shared wallet state, so the rows match that
        // list at the moment of the call.
        final ArrayList sessions = WalletManager.getInstance(this.currentAccount).state.sessions;
        // The header is added only when at least one session exists, while the shadow footer is
        // always added, so an empty list shows just the footer.
        if (!sessions.isEmpty()) {
            arrayList.add(ListItem.asHeader(LocaleController.getString(2131743009, null)));
        }
        final int size = sessions.size();
        for (int i = 0; i < size; i++) {
            ListItem item = ListItem.ofFactory(SessionRowType.class);
            // The session is stored on the row's object field, and onItemClick reacts only when
            // that field holds a session, so header and footer taps do nothing.
            item.object = (TL_wallet.tonConnectSession) sessions.get(i);
            arrayList.add(item);
        }
        arrayList.add(ListItem.asShadow(LocaleController.getString(2131742958, null)));
    }

    @Override // org.telegram.ui.Components.ItemListFragment
    public CharSequence getTitleText() {
        return LocaleController.getString(2131742959, null);
    }

    @Override // org.telegram.ui.Components.ItemListFragment
    public void onItemClick(ListItem listItem, View view) {
        Object obj = listItem.object;
        if (obj instanceof TL_wallet.tonConnectSession) {
            final TL_wallet.tonConnectSession tonconnectsession = (TL_wallet.tonConnectSession) obj;
            Context context = getContext();
            ThemeDelegate resourceProvider = getResourceProvider();
            // Binds the disconnect action to this fragment and the tapped session; the listener is
            // handed to the disconnect button's click handler below.
            SessionActionListener sessionactionlistener = new SessionActionListener(17, this, tonconnectsession);
            final ViewGroup sheetLayout = MathUtils.createLinearLayout(context, 1);
            FrameLayout frameLayout = new FrameLayout(context);
            ImageView closeButton = MathUtils.createImageView(context, R.drawable.ic_ab_close);
            closeButton.setScaleType(ImageView.ScaleType.CENTER);
            int selectorKey = Theme.key_listSelector;
            ChatBubbleDrawable selector = Theme.createSelectorDrawable(Theme.getColor(selectorKey, resourceProvider), 1, -1);
            ThemeTint selectorTint = ThemeHelper.getTint(selectorKey);
            closeButton.setBackground(selector);
            ThemeHelper.bindBackground(closeButton, selector, null, selectorTint, resourceProvider);
            int textKey = Theme.key_windowText;
            ThemeHelper.bindColorFilter(closeButton, textKey, resourceProvider, PorterDuff.Mode.SRC_IN);
            ViewPressEffect.apply(closeButton);
            // The 48dp close button sits at top-left (Gravity 51 is TOP|LEFT), inset 4dp from the
            // left.
            frameLayout.addView(closeButton, LayoutHelper.createFrame(48, 48.0f, 51, 4.0f, 0.0f, 0.0f, 0.0f));
            AvatarImageView avatarImageView = new AvatarImageView(context);
            avatarImageView.setRoundRadius(AndroidUtilities.dp(38.0f));
            TL_wallet.tonConnectManifest tonconnectmanifest = tonconnectsession.manifest;
            // The icon loads only when both the manifest and its icon exist; otherwise the avatar
            // view shows no image.
            if (tonconnectmanifest != null) {
                TLRPC.WebDocument webdocument = tonconnectmanifest.icon;
                if (webdocument != null) {
                    avatarImageView.setImage(ImageLocation.forWebFile(WebDocumentUtils.toWebFile(webdocument)), "76_76", null, tonconnectsession.manifest);
                }
            }
            // The 76dp avatar is centered horizontally (Gravity 49 is TOP|CENTER_HORIZONTAL) 32dp
            // down, in the same frame as the close button.
            frameLayout.addView(avatarImageView, LayoutHelper.createFrame(76, 76.0f, 49, 0.0f, 32.0f, 0.0f, 0.0f));
            sheetLayout.addView(frameLayout, LayoutHelper.createLinear(-1, -2));
            TextView textView = new TextView(context);
            textView.setTypeface(AndroidUtilities.getBoldTypeface());
            textView.setTextSize(1, 20.0f);
            textView.setGravity(17);
            TL_wallet.tonConnectManifest tonconnectmanifest2 = tonconnectsession.manifest;
            // Without a manifest a localized fallback title is shown.
            textView.setText(tonconnectmanifest2 != null ? tonconnectmanifest2.name : LocaleController.getString(2131742961, null));
            ThemeHelper.bindTextColor(textView, textKey, resourceProvider);
            sheetLayout.addView(textView, LayoutHelper.createLinearWithMargins(-2, -2, 49, 36, 16, 36, 0));
            TL_wallet.tonConnectManifest tonconnectmanifest3 = tonconnectsession.manifest;
            String url = AndroidUtilities.formatUrl(tonconnectmanifest3 != null ? tonconnectmanifest3.url : null, false);
            // The link line is added only when the formatted URL is non-empty, which also covers a
            // session without a manifest.
            if (!TextUtils.isEmpty(url)) {
                TextView textView2 = new TextView(context);
                MathUtils.applyTextSize(textView2, 1, 14.0f);
                ThemeHelper.bindTextColor(textView2, Theme.key_linkText, resourceProvider);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(url);
                textView2.setText(spannableStringBuilder);
                sheetLayout.addView(textView2, LayoutHelper.createLinearWithMargins(-2, -2, 49, 36, 6, 36, 0));
            }
            TextView textView3 = new TextView(context);
            textView3.setTextSize(1, 14.0f);
            textView3.setGravity(17);
            textView3.setText(LocaleController.getString(2131742960, null));
            ThemeHelper.bindTextColor(textView3, textKey, resourceProvider);
            // The 28dp bottom margin separates the description from the full-width disconnect
            // button below it.
            sheetLayout.addView(textView3, LayoutHelper.createLinearWithMargins(-2, -2, 49, 36, 16, 36, 28));
            final LoadingButton disconnectButton = MathUtils.createButton(24, context, resourceProvider, true);
            disconnectButton.setText(LocaleController.getString(2131742933, null));
            int buttonKey = Theme.key_buttonBackground;
            disconnectButton.setColor(Theme.getColor(buttonKey, resourceProvider));
            // Theme binding of the button background runs only when the button already has a
            // background drawable.
            if (disconnectButton.getBackground() != null) {
                Drawable background = disconnectButton.getBackground();
                ThemeTint buttonTint = ThemeHelper.getTint(buttonKey);
                disconnectButton.setBackground(background);
                ThemeHelper.bindBackground(disconnectButton, background, buttonTint, null, resourceProvider);
            }
            sheetLayout.addView(disconnectButton, LayoutHelper.createLinearWithMargins(-1, 44, 1, 16, 0, 16, 16));
            // The sheet is shown before the listeners are set; both happen in this same UI-thread
            // call, so no click can be handled in between.
            final WalletBottomSheet walletBottomSheet = new WalletBottomSheet(context, sheetLayout, resourceProvider);
            walletBottomSheet.show();
            // The close button's handler is given the sheet.
            closeButton.setOnClickListener(new SheetClickListener(walletBottomSheet, 1));
            // The disconnect handler gets the button, the session listener and the sheet.
            disconnectButton.setOnClickListener(new ActionClickListener(disconnectButton, sessionactionlistener, walletBottomSheet, resourceProvider, 3));
        }
    }

    /**
     * Static helper that takes the fragment explicitly to reach its account's wallet state, then
     * posts the disconnect to the UI thread with the result going to resultcallback2.
     */
    public static void disconnectSession(ConnectedAppsFragment fragment, TL_wallet.tonConnectSession tonconnectsession, ResultCallback2 resultcallback2) {
        WalletState walletState = WalletManager.getInstance(fragment.currentAccount).state;
        AndroidUtilities.runOnUiThread(new DisconnectTask(walletState, tonconnectsession, resultcallback2, 4));
    }

    @Override
    public boolean onItemLongClick(ListItem listItem, View view) {
        // Returning false leaves long presses unconsumed for every row.
        return false;
    }

    @Override
    public View createView(Context context) {
        fragmentView = super.createView(context);
        actionBar.setAdaptiveBackground(listView);
        listView.setupEdgeToEdge();
        // Disabling clipping lets rows scroll into the bottom inset padding set in onInsets.
        listView.setClipToPadding(false);
        return fragmentView;
    }

    @Override
    public void onInsets(int left, int top, int right, int bottom) {
        // Only the bottom inset becomes padding; left, top and right insets are ignored.
        listView.setPadding(0, 0, 0, bottom);
        listView.setClipToPadding(false);
    }
}
