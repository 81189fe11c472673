/*
 * A single-column layout: a title, a hint naming the phone from the bundle, a numeric code field,
 * a Verify button, a status line and a "Try another way" link. Nothing can be submitted or
 * navigated until setParams has stored a non-null bundle. A submit marks the view busy and sends
 * the code. onVerifyResult clears the busy flag and sends the outcome to the host, or shows an
 * error in the status line. The back action and the link both hand the same bundle back to the
 * host's provider picker.
 */
package org.dorveno.auth;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

/**
 * Code-entry step of phone verification: checks the entered code through
 * {@link DorveNoPhoneFlow#check} ({@code account.verifyPhone} when adding a phone,
 * {@code auth.signIn} when signing in) and reports success to the host. "Try another way" and back return to the provider picker.
 */
public class DorveNoPhoneCodeView extends SlideView {

    /**
     * Host that supplies the login account, receives the verified or authorized outcome, and
     * reopens the provider picker.
     */
    private final DorveNoLoginHost host;

    private final TextView hint;
    private final EditText input;
    private final TextView button;
    private final TextView status;
    private final TextView tryAnother;

    /**
     * Bundle from the last non-null setParams call. While it is null, submit and both back paths
     * do nothing.
     */
    private Bundle params;
    /**
     * True from a sent request until its result arrives, so a second tap on Verify cannot send a
     * parallel request.
     */
    private boolean busy;

    public DorveNoPhoneCodeView(Context context, DorveNoLoginHost host) {
        super(context);
        this.host = host;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        TextView title = new TextView(context);
        title.setTypeface(AndroidUtilities.o());
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Theme.x0(null, Theme.G6, false));
        title.setText("Enter the code");
        addView(title, LayoutHelper.t(-2, -2, Gravity.CENTER, 0, 56, 0, 8));

        hint = new TextView(context);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Theme.x0(null, Theme.y6, false));
        addView(hint, LayoutHelper.t(280, -2, Gravity.CENTER, 0, 0, 0, 16));

        input = new EditText(context);
        input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        input.setGravity(Gravity.CENTER);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setTextColor(Theme.x0(null, Theme.G6, false));
        input.setHintTextColor(Theme.x0(null, Theme.H6, false));
        input.setHint("Code");
        addView(input, LayoutHelper.t(160, -2, Gravity.CENTER, 0, 0, 0, 16));

        button = new TextView(context);
        button.setTypeface(AndroidUtilities.o());
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Theme.x0(null, Theme.Gi, false));
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setCornerRadius(AndroidUtilities.L(8));
        buttonBg.setColor(Theme.x0(null, Theme.Ci, false));
        button.setBackground(buttonBg);
        button.setText("Verify");
        // Tapping the button goes through submit, which applies the busy, params and empty-code
        // guards.
        button.setOnClickListener(this::onVerifyClicked);
        addView(button, LayoutHelper.r(220, 48, Gravity.CENTER));

        status = new TextView(context);
        status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        status.setGravity(Gravity.CENTER);
        status.setTextColor(Theme.x0(null, Theme.y6, false));
        addView(status, LayoutHelper.t(280, -2, Gravity.CENTER, 0, 12, 0, 0));

        tryAnother = new TextView(context);
        tryAnother.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tryAnother.setGravity(Gravity.CENTER);
        tryAnother.setTextColor(Theme.x0(null, Theme.n6, false));
        tryAnother.setPadding(AndroidUtilities.L(8), AndroidUtilities.L(12),
                AndroidUtilities.L(8), AndroidUtilities.L(8));
        tryAnother.setText("Try another way");
        // Shares its handler with the system back action, so both return to the picker with the
        // current bundle.
        tryAnother.setOnClickListener(this::onBackClicked);
        addView(tryAnother, LayoutHelper.r(-2, -2, Gravity.CENTER));
    }

    @Override
    public String getHeaderName() {
        return "Enter the code";
    }

    @Override
    public boolean needBackButton() {
        return true;
    }

    @Override
    public boolean onBackPressed(boolean force) {
        // Reopens the picker with the stored bundle. If no bundle was set yet, nothing is opened.
        backToPicker();
        return false;
    }

    @Override
    public void setParams(Bundle params, boolean restore) {
        // A null bundle keeps the previous params, input and status untouched.
        if (params == null) {
            return;
        }
        this.params = params;
        // Clearing busy here lets a view reused with new params accept a code even if an earlier
        // request never answered.
        busy = false;
        input.setText("");
        status.setText("");
        // The default applies only when the key is absent, for example a bundle without "phone"
        // reads "We sent a code for your number."
        hint.setText("We sent a code for " + params.getString("phone", "your number") + ".");
    }

    private void backToPicker() {
        if (params != null) {
            host.openPhoneProviders(params);
        }
    }

    void onVerifyClicked(View v) {
        submit();
    }

    void onBackClicked(View v) {
        backToPicker();
    }

    private void submit() {
        if (busy || params == null) {
            return;
        }
        String code = input.getText().toString().trim();
        // Whitespace-only input trims to empty and sends nothing, leaving busy false.
        if (code.isEmpty()) return;
        busy = true;
        // The ellipsis marks the pending request. onVerifyResult restores "Verify" on every
        // outcome.
        button.setText("…");
        // The bundle's add-phone flag picks account.verifyPhone or auth.signIn. The number and hash
        // come from the bundle, and an absent key becomes an empty string.
        DorveNoPhoneFlow.check(host.getLoginAccount(), params.getBoolean(DorveNoPhoneFlow.KEY_ADD_PHONE, false),
                params.getString("phoneFormated", ""),
                params.getString("phoneHash", ""),
                code, this::onVerifyResult);
    }

    /**
     * Checks run in a fixed order: a verifyPhone success first, then a sign-in authorization, and
     * only then the error text.
     */
    void onVerifyResult(TLRPC.TL_auth_authorization authorization,
                        boolean verified, TLRPC.TL_error error) {
        // Cleared before branching so the user can retry after any outcome.
        busy = false;
        button.setText("Verify");

        if (verified) {
            status.setText("Verified!");
            host.onPhoneVerified();
            return;
        }
        if (authorization != null) {
            status.setText("");
            host.onDorveNoAuthorized(authorization, false);
            return;
        }

        // A null error or null text becomes empty, which matches no prefix and yields
        // "Verification failed." Text "FLOOD_WAIT_30" yields "Verification failed
        // (FLOOD_WAIT_30)."
        String text = (error != null && error.text != null) ? error.text : "";
        // Prefix matching, so server texts carrying extra suffixes still map to the friendly
        // messages.
        if (text.startsWith(DorveNoPhoneFlow.ERR_CODE_INVALID)) {
            status.setText("Wrong code — check it and try again.");
        } else if (text.startsWith(DorveNoPhoneFlow.ERR_EXPIRED)) {
            status.setText("This code expired. Go back and request a new one.");
        } else if (text.startsWith(DorveNoPhoneFlow.ERR_OCCUPIED)) {
            status.setText("This number is already linked to another account.");
        } else {
            status.setText("Verification failed" + (text.isEmpty() ? "" : " (" + text + ")") + ".");
        }
    }
}
