/*
 * One callback class serves two uses, picked by the constructor that builds it. The captured
 * values are kept in shared Object fields, and a(...) casts them back according to mode. Mode 0
 * takes a QR bitmap and a loading flag for a URL and updates the image, tint, button and
 * container. Mode 1 takes a wallet transaction and an optional message and updates the fee button,
 * fee text or error message.
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.s10;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.q6_2;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletPagerSheet;
import org.telegram.ui.Wallet.a2_2;
import org.telegram.ui.Wallet.e2_2;
import org.telegram.ui.Wallet.k0_2;
import widget.LoadingButton;

public final class WalletPreviewCallback implements s10 {
    /**
     * The Object fields hold different types in each mode; the casts at the top of each branch of
     * a(...) show which.
     */
    public final int mode;
    public final Object payload;
    public final Object flags;
    public final Object view;
    public final d6_2 theme;
    public final boolean enabled;
    public final Object counts;
    public final LoadingButton fee;
    public final KeyEvent.Callback scroller;
    public final boolean[] states;

    public WalletPreviewCallback(String url, String[] urlHolder, ImageView qrImage, d6_2 c, boolean enabled, int[] invert, LoadingButton applyButton, android.widget.HorizontalScrollView qrContainer, boolean[] setLoading) {
        this.mode = 0;
        this.payload = url;
        this.flags = urlHolder;
        this.view = qrImage;
        this.theme = c;
        this.enabled = enabled;
        this.counts = invert;
        this.fee = applyButton;
        this.scroller = qrContainer;
        this.states = setLoading;
    }

    @Override
    public final void a(Object arg1, Object arg2) {
        TL_wallet.walletTransaction transaction;
        LoadingButton view;
        String s2;
        CharSequence charSequence;
        switch (this.mode) {
            case 0: {
            String url = (String) this.payload;
            String[] urlHolder = (String[]) this.flags;
            ImageView qrImage = (ImageView) this.view;
            int[] invert = (int[]) this.counts;
            android.widget.HorizontalScrollView qrContainer = (android.widget.HorizontalScrollView) this.scroller;
            final Bitmap qr = (Bitmap) arg1;
            Boolean loading = (Boolean) arg2;
            // Acts only while urlHolder[0] still equals the URL captured at construction, so
            // results for an older URL are dropped.
            if (TextUtils.equals(url, urlHolder[0])) {
                if (!loading.booleanValue()) {
                    q6_2.s(qrImage, Theme.G6, this.theme, PorterDuff.Mode.SRC_IN);
                } else {
                    q6_2.s(qrImage, Theme.q7, this.theme, PorterDuff.Mode.SRC_IN);
                    if (!this.enabled) {
                        // While enabled is false, each loading result flips the sign of invert[0],
                        // and the new value is passed to AndroidUtilities.G3.
                        invert[0] = -invert[0];
                        AndroidUtilities.G3(invert[0], qrImage, null);
                    }
                }
                if (qr != null) {
                    qrImage.setImageBitmap(qr);
                }
                // The button is disabled while loading, and the container is hidden whenever no
                // bitmap arrived.
                this.fee.setEnabled(!loading.booleanValue());
                qrContainer.setVisibility(qr != null ? View.VISIBLE : View.GONE);
                // states[0] lets code that holds the same array see the current loading state.
                this.states[0] = loading.booleanValue();
                return;
            }
            return;
        }
            default: {
            a2_2 event = (a2_2) this.payload;
            final boolean[] enabled = (boolean[]) this.flags;
            WalletController manager = (WalletController) this.view;
            TextView feeView = (TextView) this.counts;
            WalletPagerSheet sheet = (WalletPagerSheet) this.scroller;
            // Nothing happens while states[0] is true or either event.m or event.n is set.
            if (!this.states[0] && !event.m && !event.n) {
                view = this.fee;
                // The local enabled is the array passed to the constructor as hasFailed; its first
                // entry is overwritten with event.p.
                enabled[0] = event.p;
                view.setEnabled(enabled[0]);
                // Fee text is shown only when event.p is true and the constructor's success flag
                // is false.
                if (enabled[0] && !this.enabled) {
                    transaction = (TL_wallet.walletTransaction) arg1;
                    SpannableStringBuilder amount = k0_2.n(transaction.fee, true);
                    CharSequence feeText = manager.formatFiat(transaction.fee, true);
                    s2 = (String) arg2;
                    // An empty formatFiat result selects the string that takes only the amount;
                    // otherwise the amount and the fiat text are both passed.
                    if (TextUtils.isEmpty(feeText)) {
                        charSequence = LocaleController.V(null, null, 2131742923, amount);
                    } else {
                        charSequence = LocaleController.V(null, null, 2131742922, amount, feeText);
                    }
                    feeView.setText(charSequence);
                    return;
                }
                if (!enabled[0]) {
                    s2 = (String) arg2;
                    String message;
                    // A null arg2 falls back to a localized default, and only that fallback is
                    // also passed to e2_2.m with the tag "preview".
                    if (s2 != null) {
                        message = s2;
                    } else {
                        message = LocaleController.M0(2131742789, null);
                    }
                    if (s2 == null) {
                        e2_2.m("preview", message);
                    }
                    bc_2.c0(message, sheet.containerView, this.theme);
                    return;
                }
                // With event.p true and success also true, only the button's enabled state
                // changes.
                return;
            }
            return;
        }
        }
    }

    /**
     * Parameter order differs from field order: enabled goes to states, hasFailed goes to flags,
     * and success goes to the enabled field.
     */
    public WalletPreviewCallback(boolean[] enabled, a2_2 event, boolean[] hasFailed, LoadingButton view, boolean success, WalletController manager, TextView feeView, WalletPagerSheet sheet, d6_2 c) {
        this.mode = 1;
        this.states = enabled;
        this.payload = event;
        this.flags = hasFailed;
        this.fee = view;
        this.enabled = success;
        this.view = manager;
        this.counts = feeView;
        this.scroller = sheet;
        this.theme = c;
    }
}
