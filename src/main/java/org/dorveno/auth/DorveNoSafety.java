/*
 * Adds two flows to the security settings. One regenerates recovery codes after a confirmation and
 * then shows the new codes. The other links an email address in two requests: emailCode sends the
 * typed address, then addEmail sends the address together with the code the user received. Every
 * request goes through ConnectionsManager for the fragment's account, and each response is passed
 * to a result handler. Each handler returns early when the fragment has no activity, and shows
 * errors through humanError.
 */
package org.dorveno.auth;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import b8.s7_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionSheet;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * DorveNo-Erweiterungen für "Einstellungen -> Sicherheit".
 *
 * Zwei UI-Punkte:
 *   1. User klickt auf "Recovery-Codes regenerieren" — Bestätigungs-Dialog
 *      öffnet sich, dann `dorveno.regenRecoveryCodes` →
 *      zur Anzeige öffnet sich ein zweiter Dialog mit den neuen Codes.
 *   2. User tippt seine E-Mail und den Code, der dort angekommen ist
 *      (emailCode → User bekommt Code → addEmail).
 */
public final class DorveNoSafety {

    /**
     * Only the static entry points are meant to be used, so the class cannot be instantiated.
     */
    private DorveNoSafety() {}

    /**
     * Sets only the message on the builder, with no title, and hands it to
     * DorveNoViewUtils.showNeutralAlert together with a fixed resource id.
     */
    private static void alert(Context c, String msg) {
        AlertDialog.Builder b = new AlertDialog.Builder(c);
        b.a.U = msg;
        DorveNoViewUtils.showNeutralAlert(null, 2131747827, b, null);
    }

    /**
     * A null error, or an error with no text, gives the generic message. The two known email error
     * texts get their own localized strings. Any other server text is returned unchanged and shown
     * raw.
     */
    private static String humanError(TLRPC.TL_error e) {
        if (e == null || e.text == null) {
            return LocaleController.M0(2131746951, null);
        }
        switch (e.text) {
            case "EMAIL_OCCUPIED":     return LocaleController.M0(2131746952, null);
            case "EMAIL_CODE_INVALID": return LocaleController.M0(2131746958, null);
            default:
                return e.text;
        }
    }

    // ───── 1) Recovery-Codes rotieren ────────────────────────────────────

    public static void showRotateRecoveryCodes(BaseFragment fragment) {
        Activity activity = fragment.getParentActivity();
        // A detached fragment makes this a silent no-op: no dialog opens and no request is sent.
        if (activity == null) return;
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.a.S = LocaleController.M0(2131746948, null);
        b.a.U = LocaleController.M0(2131746949, null);
        // The regenerate request is sent only from this button's callback, so just opening the
        // dialog changes nothing on the server.
        b.k(LocaleController.M0(2131746950, null), (dialog, which) -> rotate(fragment));
        b.h(LocaleController.M0(2131752588, null), null);
        b.p();
    }

    /**
     * The request carries no fields. The result arrives on a callback that forwards both the
     * response and the error to onRotateResult.
     */
    static void rotate(BaseFragment fragment) {
        TL_dorveno_regenRecoveryCodes req = new TL_dorveno_regenRecoveryCodes();
        ConnectionsManager.getInstance(fragment.getCurrentAccount()).sendRequest(req,
                (response, error) -> AndroidUtilities.h3(() -> onRotateResult(fragment, response, error)), 2);
    }

    // ───── 2) E-Mail hinzufügen ──────────────────────────────────────────

    public static void showAddEmail(BaseFragment fragment) {
        Activity activity = fragment.getParentActivity();
        if (activity == null) return;

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Left and right padding share one value, the top gets a smaller one and the bottom none.
        int pad = AndroidUtilities.L(20);
        layout.setPadding(pad, AndroidUtilities.L(8), pad, 0);

        EditText etEmail = new EditText(activity);
        // The email field uses the email-address text variation, while the code field below
        // accepts numbers only.
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etEmail.setHint(LocaleController.M0(2131746953, null));
        etEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        layout.addView(etEmail, s7_2.o(-1, -2));

        EditText etCode = new EditText(activity);
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCode.setHint(LocaleController.M0(2131746959, null));
        etCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        layout.addView(etCode, s7_2.k(0, 12, 0, 0, -1, -2));

        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.a.S = LocaleController.M0(2131746960, null);
        b.a.U = LocaleController.M0(2131746961, null);
        b.o(layout);
        b.i(LocaleController.M0(2131746947, null), null);
        b.k(LocaleController.M0(2131746955, null), null);
        b.h(LocaleController.M0(2131752588, null), null);

        AlertDialog dlg = b.p();
        // The account is captured once here, so both buttons keep using this account even if the
        // fragment's current account changes while the dialog is open.
        int currentAccount = fragment.getCurrentAccount();

        // Neutral-Button (-3): Code an die eingegebene Adresse schicken, Dialog bleibt offen
        dlg.d(-3).setOnClickListener(v -> {
            String email = etEmail.getText().toString().trim();
            // Input is trimmed first, so an address of only spaces counts as empty and no request
            // is sent.
            if (email.isEmpty()) {
                AndroidUtilities.G3(3.0F, etEmail, null);
                return;
            }
            // The address is not validated locally. A malformed or taken address comes back as a
            // server error and is turned into text by humanError.
            TL_dorveno_emailCode req = new TL_dorveno_emailCode();
            req.email = email;
            ConnectionsManager.getInstance(currentAccount).sendRequest(req,
                    (response, error) -> AndroidUtilities.h3(() -> onEmailCodeResult(fragment, error, etCode)), 2);
        });

        // Positiv-Button (-1): E-Mail mit Code bestätigen; leeres Feld wird geschüttelt
        dlg.d(-1).setOnClickListener(v -> onSubmitEmailClick(etEmail, etCode, currentAccount, fragment, dlg, v));
    }

    /**
     * Both fields must be non-empty after trimming before addEmail is sent.
     */
    static void onSubmitEmailClick(EditText etEmail, EditText etCode, int currentAccount, BaseFragment fragment, ActionSheet dlg, View v) {
        String email = etEmail.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!email.isEmpty() && !code.isEmpty()) {
            TL_dorveno_addEmail req = new TL_dorveno_addEmail();
            req.email = email;
            req.code = code;
            ConnectionsManager.getInstance(currentAccount).sendRequest(req,
                    (response, error) -> AndroidUtilities.h3(() -> onAddEmailResult(fragment, error, (AlertDialog) dlg)), 2);
            return;
        }
        AndroidUtilities.G3(3.0F, !email.isEmpty() ? etCode : etEmail, null);
    }

    /**
     * The dialog is not closed here on either path, so the user can enter the received code and
     * then press the confirm button.
     */
    static void onEmailCodeResult(BaseFragment fragment, TLRPC.TL_error err, EditText etCode) {
        Activity a = fragment.getParentActivity();
        if (a == null) return;
        if (err != null) alert(a, humanError(err));
        else AndroidUtilities.K3(etCode);
    }

    /**
     * Only a successful addEmail closes the dialog before the confirmation alert. On an error the
     * dialog and its inputs stay open for a retry.
     */
    static void onAddEmailResult(BaseFragment fragment, TLRPC.TL_error err, AlertDialog dlg) {
        Activity a = fragment.getParentActivity();
        if (a == null) return;
        if (err == null) {
            dlg.dismiss();
            alert(a, LocaleController.M0(2131746954, null));
        } else {
            alert(a, humanError(err));
        }
    }

    static void onRotateResult(BaseFragment fragment, TLObject response, TLRPC.TL_error error) {
        Activity activity = fragment.getParentActivity();
        if (activity == null) return;
        // Success depends on the response type, not on error being null. A null or unexpected
        // response goes through humanError, which shows the generic message if error is also null.
        if (!(response instanceof TL_dorveno_recoveryCodes)) {
            alert(activity, humanError(error));
            return;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.a.S = LocaleController.M0(2131746956, null);
        StringBuilder body = new StringBuilder();
        DorveNoViewUtils.appendLocalized(null, 2131746957, body, "\n\n");
        TL_dorveno_recoveryCodes r = (TL_dorveno_recoveryCodes) response;
        // The codes are written one per line after the heading. For example, codes [X, Y, Z]
        // append "X\nY\nZ".
        body.append(TextUtils.join("\n", r.codes));
        b.a.U = body.toString();
        DorveNoViewUtils.showNeutralAlert(null, 2131747827, b, null);
    }

}
