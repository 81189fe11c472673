/*
 * Builds the approval page for a TON Connect transfer request and the sheet that asks about it.
 * The constructor lays out the app's icon, name and site, then the amount, recipient and a fee
 * placeholder, all taken from the event's session manifest, its origin and its first message. show
 * wraps the page in a WalletPagerSheet, adds Cancel and Confirm wired to a single ConnectCallback,
 * and shows the sheet. Only after that does it start the fee estimate, whose result goes to
 * WalletPreviewCallback together with the fee view, the Confirm button and a flag recording
 * whether the sheet has closed.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.WalletPreviewCallback;
import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MathUtils;
import org.telegram.messenger.WebDocumentUtils;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.Components.AvatarImageView;

import layout.LayoutHelper;
import widget.LoadingButton;

/**
 * The page of the TON Connect approval sheet: the app that asks (icon, name and site from its
 * manifest), the amount and recipient of the transfer it asks for, and the fee once estimated.
 * {@link #show} puts it in a {@link WalletPagerSheet} with Confirm and Cancel.
 */
public class TonConnectRequestPage extends WalletPageItem {
    /** The height of the sheet's row of buttons, in dp, without the navigation bar. */
    private static final int BUTTONS_HEIGHT = 68;

    /**
     * The request this page describes; the constructor reads it and does not change it.
     */
    public final TonConnectEvent event;
    /** The app's icon, from its manifest. */
    public final AvatarImageView iconView;
    /**
     * This field is public so that show can hand it to WalletPreviewCallback once the estimate
     * arrives.
     */
    public final TextView feeView;

    public TonConnectRequestPage(Context context, TonConnectEvent event, ThemeDelegate resourcesProvider) {
        super(context);
        this.event = event;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The bottom padding keeps the text clear of the sheet's buttons, which lie over the page.
        layout.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(28), AndroidUtilities.dp(24),
                AndroidUtilities.dp(BUTTONS_HEIGHT + 16) + AndroidUtilities.navigationBarHeight);
        // The column spans the page's full width, wraps its height and is pinned to the top.
        addView(layout, LayoutHelper.createFrame(-1, -2, Gravity.TOP));

        TL_wallet.tonConnectManifest manifest = event.session.manifest;
        iconView = new AvatarImageView(context);
        iconView.setRoundRadius(AndroidUtilities.dp(32));
        // The icon is loaded only when the manifest has one; otherwise no image is set.
        if (manifest != null && manifest.icon != null) {
            iconView.setImage(ImageLocation.forWebFile(WebDocumentUtils.toWebFile(manifest.icon)), "64_64", null, manifest);
        }
        layout.addView(iconView, LayoutHelper.createLinear(64, 64, Gravity.CENTER_HORIZONTAL));

        TextView nameView = text(context, 20, Theme.key_windowText, resourcesProvider);
        nameView.setTypeface(AndroidUtilities.getBoldTypeface());
        nameView.setText(manifest != null ? manifest.name : LocaleController.getString(R.string.WalletConnectedAppUnnamed, null));
        layout.addView(nameView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 0, 14, 0, 0));

        // The site comes from the event's origin, not from the manifest, and its line is left out
        // entirely when the formatted text is empty.
        String url = AndroidUtilities.formatUrl(event.origin, false);
        if (!TextUtils.isEmpty(url)) {
            TextView urlView = text(context, 14, Theme.key_linkText, resourcesProvider);
            urlView.setText(url);
            layout.addView(urlView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 0, 4, 0, 0));
        }

        TextView askView = text(context, 15, Theme.key_textGray, resourcesProvider);
        askView.setText(LocaleController.getString(R.string.TonConnectRequestText, null));
        layout.addView(askView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));

        // This requires at least one message, since get(0) throws on an empty list, and only the
        // first message is shown.
        WalletTransaction.Message message = event.transaction.messages.get(0);
        TextView amountView = text(context, 30, Theme.key_windowText, resourcesProvider);
        amountView.setTypeface(AndroidUtilities.getBoldTypeface());
        amountView.setText(LocaleController.formatString(null, null, R.string.TonConnectAmount,
                WalletController.formatAmount(message.amount, false)));
        layout.addView(amountView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        TextView recipientView = text(context, 14, Theme.key_windowText, resourcesProvider);
        recipientView.setText(LocaleController.formatString(null, null, R.string.TonConnectRecipient, message.address));
        // Full width lets a long address wrap inside the page padding while each line stays
        // centred.
        layout.addView(recipientView, LayoutHelper.createLinear(-1, -2, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));

        feeView = text(context, 14, Theme.key_textGray, resourcesProvider);
        // This placeholder stays until show passes feeView on to the estimate's callback.
        feeView.setText(LocaleController.getString(R.string.TonConnectFeeEstimating, null));
        layout.addView(feeView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 0));
    }

    /**
     * Builds a centred TextView sized in dp and coloured from the theme key, so that all the
     * page's text is created the same way.
     */
    private static TextView text(Context context, int sizeDp, int colorKey, ThemeDelegate resourcesProvider) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(Theme.getColor(colorKey, resourcesProvider));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Asks about the request over the fragment: the sheet with this page, Cancel (declines, see
     * ConnectCallback) and Confirm, which comes on once the transfer's fee is estimated
     * (WalletPreviewCallback's fee mode). Closing the sheet goes to the state
     * ({@link WalletState#onSheetClosed}); an answer that went through offers the next request.
     */
    public static WalletPagerSheet show(BaseFragment fragment, WalletState state, TonConnectEvent event) {
        Context context = fragment.getParentActivity();
        ThemeDelegate resourcesProvider = fragment.getResourceProvider();
        TonConnectRequestPage page = new TonConnectRequestPage(context, event, resourcesProvider);
        WalletPagerSheet sheet = new WalletPagerSheet(context, resourcesProvider, page);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16),
                AndroidUtilities.dp(BUTTONS_HEIGHT - 56) + AndroidUtilities.navigationBarHeight);
        LoadingButton cancelButton = MathUtils.createButton(10, context, resourcesProvider, false);
        cancelButton.setText(LocaleController.getString(R.string.TonConnectDecline, null));
        LoadingButton confirmButton = MathUtils.createButton(10, context, resourcesProvider, true);
        confirmButton.setText(LocaleController.getString(R.string.TonConnectConfirm, null));
        // Confirm stays off until an estimate arrives, matching canConfirm starting as false.
        confirmButton.setEnabled(false);
        // Equal weights split the width in half, and the 4 dp margins on facing sides leave an 8
        // dp gap between the buttons.
        buttons.addView(cancelButton, LayoutHelper.createLinear(0, 48, 1f, Gravity.CENTER_VERTICAL, 0, 0, 4, 0));
        buttons.addView(confirmButton, LayoutHelper.createLinear(0, 48, 1f, Gravity.CENTER_VERTICAL, 4, 0, 0, 0));
        sheet.setBottomView(buttons);

        // ConnectCallback's answer is whether to decline: Confirm (the primary button) reports false.
        ConnectCallback answer = new ConnectCallback(confirmButton, cancelButton, state, event, sheet, resourcesProvider,
                new DisconnectTask(state, event.session, null, 5));
        confirmButton.setOnClickListener(new BooleanClickListener(answer, 0));
        cancelButton.setOnClickListener(new BooleanClickListener(answer, 1));

        // An array lets the dismiss lambda set the flag, and WalletPreviewCallback gets the same
        // array, so both see the same flag.
        boolean[] closed = {false};
        // This lets other code that cancels the event close this sheet.
        event.cancelCallback = sheet::dismiss;
        // This runs on the sheet's dismiss, however it was triggered: it marks the sheet closed
        // and then tells the state.
        sheet.setDismissListener(() -> {
            closed[0] = true;
            state.onSheetClosed(event);
        });
        // The sheet is shown before the estimate is requested, so a result that arrives after the
        // user has closed it finds closed[0] set.
        sheet.show();

        a2_2 transfer = new a2_2();
        boolean[] canConfirm = {false};
        WalletController controller = WalletController.getInstance(state.account);
        WalletPreviewCallback preview = new WalletPreviewCallback(closed, transfer, canConfirm, confirmButton, false, controller,
                page.feeView, sheet, resourcesProvider instanceof d6_2 ? (d6_2) resourcesProvider : null);
        WalletTransaction.Message message = event.transaction.messages.get(0);
        // An empty payload is sent as null. The callback reads event.sent and event.handled when
        // the result arrives, not when the request was made, and sets transfer.p according to
        // whether an estimate came back, before passing the estimate and the error on.
        controller.engine.emulateSend(message.address, message.amount, null, event.payload.length > 0 ? event.payload : null,
                (estimate, error) -> {
                    transfer.m = event.sent;
                    transfer.n = event.handled;
                    transfer.p = estimate != null;
                    preview.a(estimate, error);
                });
        // The sheet returned has already been shown, and its fee estimate may still be pending.
        return sheet;
    }
}
