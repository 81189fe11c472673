/*
 * Drives a two-stage email login on one reusable view. onButton checks the address and sends
 * TL_dorveno_emailCode; a TL_auth_sentCode reply moves the view into the code stage, where the
 * next press sends TL_dorveno_emailSignIn or TL_dorveno_emailSignUp with the stored address and
 * the typed code. Each reply from onButton is moved to the UI thread and dropped unless its
 * request number still equals requestGen, so a reset cancels any answer still on its way. The busy
 * flag blocks presses and mode changes while a request is out. Back and setParams return the view
 * to the address stage, and a successful authorization goes to the host.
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
import android.widget.Toast;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

/**
 * Email login: the first stage takes the address and requests a code, the second stage takes the
 * code and signs in or signs up. A toggle switches between sign-in and sign-up before the code is
 * sent; sign-up uses the local part of the address as the display name.
 */
public class DorveNoEmailView extends SlideView {

    private final TextView title;
    private final EditText input;
    private final TextView hint;
    private final TextView button;
    private final TextView modeToggle;
    private final DorveNoLoginHost host;

    /**
     * False while the address is typed and true once a code was sent. It decides what onButton
     * sends and what back does.
     */
    private boolean codeStage;
    private boolean signUp;   // false = sign in, true = sign up
    /**
     * Set when a request goes out and cleared by its result handler or by a reset. While it is
     * set, button presses and mode toggles do nothing.
     */
    private boolean busy;
    /**
     * The address the code was requested for. By the code stage the input field holds the code, so
     * the sign-in and sign-up requests and the stage hint read this value instead.
     */
    private String email = "";
    /** Advanced on each request and on each reset; a result whose request value differs is ignored. */
    private int requestGen;

    /**
     * Lays out the title, input, hint, button and toggle in a centered vertical column. It then
     * calls resetToEmailStage, so the first display is already the address stage, labelled for
     * sign-in because signUp starts false.
     */
    public DorveNoEmailView(Context context, DorveNoLoginHost host) {
        super(context);
        this.host = host;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        title = new TextView(context);
        title.setTypeface(AndroidUtilities.bold());
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Theme.x0(null, Theme.G6, false));
        addView(title, LayoutHelper.createLinear(-2, -2,
                Gravity.CENTER, 0, 64, 0, 24));

        input = new EditText(context);
        input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        input.setTextColor(Theme.x0(null, Theme.G6, false));
        input.setHintTextColor(Theme.x0(null, Theme.H6, false));
        addView(input, LayoutHelper.createLinear(260, -2, Gravity.CENTER, 0, 0, 0, 12));

        hint = new TextView(context);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Theme.x0(null, Theme.y6, false));
        addView(hint, LayoutHelper.createLinear(280, -2, Gravity.CENTER, 0, 0, 0, 16));

        button = new TextView(context);
        button.setTypeface(AndroidUtilities.bold());
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Theme.x0(null, Theme.Gi, false));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(AndroidUtilities.dp(8));
        bg.setColor(Theme.x0(null, Theme.Ci, false));
        button.setBackground(bg);
        button.setOnClickListener(DorveNoEmailView.this::handlePrimaryClick);
        addView(button, LayoutHelper.createLinear(220, 48, Gravity.CENTER));

        // Switches between sign-in and sign-up.
        modeToggle = new TextView(context);
        modeToggle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        modeToggle.setGravity(Gravity.CENTER);
        modeToggle.setTextColor(Theme.x0(null, Theme.n6, false));
        modeToggle.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
        modeToggle.setOnClickListener(DorveNoEmailView.this::handleModeToggle);
        addView(modeToggle, LayoutHelper.createLinear(-2, -2, Gravity.CENTER));

        resetToEmailStage();
    }

    /** Labels for the current mode (and stage): titles, button text, and the secondary toggle. */
    private void applyMode() {
        title.setText(LocaleController.M0(signUp ? 2131747032 : 2131747024, null));
        // In the address stage both modes share the send-code label. The label depends on the mode
        // only in the code stage.
        button.setText(LocaleController.M0(codeStage
                ? (signUp ? 2131747033 : 2131747021)
                : 2131747034, null));
        modeToggle.setText(LocaleController.M0(signUp ? 2131747023 : 2131747022, null));
        modeToggle.setVisibility(codeStage ? View.GONE : View.VISIBLE); // the email address is fixed once the code is out
    }

    void handlePrimaryClick(View v) {
        onButton();
    }

    void handleModeToggle(View v) {
        // Blocked while a request is out, so the labels keep matching the mode that request was
        // built with.
        if (busy) return;
        signUp = !signUp;
        applyMode();
    }

    /**
     * Posts the reply to the UI thread without comparing a request number, unlike the callbacks
     * built in onButton.
     */
    void scheduleSendCodeResult(TLObject response, TLRPC.TL_error error) {
        AndroidUtilities.runOnUIThread(() -> handleSendCodeResult(response, error));
    }
    private void scheduleSignInResult(boolean wasSignUp, TLObject response, TLRPC.TL_error error) {
        // wasSignUp is the mode at send time. The result label and onDorveNoAuthorized use it, not
        // the current mode.
        AndroidUtilities.runOnUIThread(() -> handleSignInResult(wasSignUp, response, error));
    }

    @Override
    public String getHeaderName() { return ""; }

    @Override
    public void setParams(Bundle params, boolean restore) {
        // Each time the host passes parameters, the view starts over in the address stage. This
        // clears the stored address and makes pending replies stale.
        resetToEmailStage();
    }

    @Override
    public boolean needBackButton() { return true; }

    @Override
    public boolean onBackPressed(boolean canGoBack) {
        // In the code stage, back only returns to address entry. From the address stage it hands
        // over to the host's chooser. Either way the method returns false.
        if (codeStage) {
            resetToEmailStage();
        } else {
            host.openChooser();
        }
        return false;
    }

    private void onButton() {
        if (busy) return;
        int account = host.getLoginAccount();
        if (!codeStage) {
            String addr = input.getText().toString().trim();
            // A minimal check: the trimmed text needs an '@' and at least three characters. So
            // 'a@b' passes, while 'ab' or 'abc' gets a short toast and no request.
            if (!addr.contains("@") || addr.length() < 3) {
                Toast.makeText(getContext(), LocaleController.M0(2131747030, null), Toast.LENGTH_SHORT).show();
                return;
            }
            email = addr;
            busy = true;
            // An ellipsis stands in for the label while waiting. The result handler or a reset
            // puts a real label back.
            button.setText("\u2026");
            TL_dorveno_emailCode req = new TL_dorveno_emailCode();
            req.email = email;
            // The callback captures the incremented value and drops the reply if requestGen has
            // moved on. Example: the code request gets 1, back resets the counter to 2, and the
            // late reply for 1 no longer switches stages.
            final int gen = ++requestGen;
            ConnectionsManager.getInstance(account).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                if (gen == requestGen) handleSendCodeResult(response, error);
            }), 10);
            return;
        }
        String code = input.getText().toString().trim();
        busy = true;
        button.setText("\u2026");
        final boolean wasSignUp = signUp;
        TLObject req;
        // Both requests carry the stored address and the trimmed code. Only sign-up adds a display
        // name.
        if (wasSignUp) {
            TL_dorveno_emailSignUp su = new TL_dorveno_emailSignUp();
            su.email = email;
            su.code = code;
            // The display name is built from the address, so 'ann@x' signs up as 'ann'.
            su.displayName = defaultDisplayName(email);
            req = su;
        } else {
            TL_dorveno_emailSignIn si = new TL_dorveno_emailSignIn();
            si.email = email;
            si.code = code;
            req = si;
        }
        final int gen = ++requestGen;
        ConnectionsManager.getInstance(account).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (gen == requestGen) handleSignInResult(wasSignUp, response, error);
        }), 10);
    }

    /**
     * Runs on the UI thread and first clears busy and restores the send-code label, so a failure
     * leaves the address stage usable. Only a TL_auth_sentCode reply advances. Any other reply
     * shows a long toast, with the fallback text when the error carries none.
     */
    void handleSendCodeResult(TLObject response, TLRPC.TL_error error) {
        busy = false;
        button.setText(LocaleController.M0(2131747034, null));
        if (response instanceof TLRPC.TL_auth_sentCode) {
            switchToCodeStage();
        } else {
            Toast.makeText(getContext(), humanError(error, LocaleController.M0(2131747026, null)), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Success needs a TL_auth_authorization, which goes to the host with the mode used for the
     * request. Otherwise the view stays in the code stage, so the code can be typed again after
     * the error toast.
     */
    private void handleSignInResult(boolean wasSignUp, TLObject response, TLRPC.TL_error error) {
        busy = false;
        button.setText(LocaleController.M0(wasSignUp ? 2131747033 : 2131747021, null));
        if (response instanceof TLRPC.TL_auth_authorization) {
            host.onDorveNoAuthorized((TLRPC.TL_auth_authorization) response, wasSignUp);
        } else {
            Toast.makeText(getContext(), humanError(error, LocaleController.M0(2131747037, null)), Toast.LENGTH_LONG).show();
        }
    }

    private void resetToEmailStage() {
        // Advancing the counter makes every pending reply stale. That is why busy can be cleared
        // right away below.
        requestGen++;
        codeStage = false;
        busy = false;
        email = "";
        input.setText("");
        input.setHint(LocaleController.M0(2131747031, null));
        // Restores the address keyboard that switchToCodeStage replaced with a numeric one.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        hint.setVisibility(View.GONE);
        applyMode(); // restores the title/button/toggle labels for the current sign-in / sign-up mode
    }

    /**
     * Reached after a sent-code reply. At that point onButton has already stored email, which the
     * hint text includes.
     */
    private void switchToCodeStage() {
        codeStage = true;
        title.setText(LocaleController.M0(2131747035, null));
        hint.setText(LocaleController.a0(null, null, 2131747036, email));
        hint.setVisibility(View.VISIBLE);
        input.setText("");
        input.setHint(LocaleController.M0(2131747039, null));
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        button.setText(LocaleController.M0(signUp ? 2131747033 : 2131747021, null));
        modeToggle.setVisibility(View.GONE); // the address is committed — sign-in vs sign-up is settled
    }

    private static String humanError(TLRPC.TL_error error, String fallback) {
        // A null error, null text or empty text yields the fallback. Known codes map to their own
        // messages, and any other text is shown exactly as received.
        if (error != null && error.text != null && !error.text.isEmpty()) {
            switch (error.text) {
                case "EMAIL_AUTH_DISABLED":   return LocaleController.M0(2131747040, null);
                case "EMAIL_CODE_INVALID":    return LocaleController.M0(2131747038, null);
                case "EMAIL_NOT_FOUND":       return LocaleController.M0(2131747029, null);
                case "EMAIL_SEND_FAILED":     return LocaleController.M0(2131747025, null);
                case "EMAIL_OCCUPIED":        return LocaleController.M0(2131747027, null);
                case "SIGNUP_NOT_INVITED":    return LocaleController.M0(2131747028, null);
                default:
                    return error.text;
            }
        }
        return fallback;
    }

    /** Local part of an email, used as the default sign-up display name. */
    private static String defaultDisplayName(String email) {
        // Null gives an empty name. The '@' must come after the first character: 'ann@x' gives
        // 'ann', while '@x' or a string with no '@' is returned whole.
        if (email == null) return "";
        int at = email.indexOf('@');
        return at > 0 ? email.substring(0, at) : email;
    }

}
