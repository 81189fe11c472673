/*
 * Builds the sign-in start screen: a consent row, an email button, provider buttons from the
 * server's offers, and links for passkey, QR, guest and recovery sign-in. On onShow it fetches the
 * allowed auth methods and the phone offers, and repeats each fetch on later shows until it
 * succeeds; the replies decide which buttons appear. Each action except QR's sibling passkey check
 * runs through consentGiven, which refuses while busy or while the consent box is unticked, and
 * updateGate dims the gated buttons whenever the box changes. Finished authorizations, sent codes
 * and next screens are handed to the host.
 */
package org.dorveno.auth;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import layout.LayoutHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.n2_2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

public class DorveNoStartView extends SlideView {

    /**
     * Receives every outcome (screens to open, sent codes, finished authorizations) and supplies
     * the account each request is sent under.
     */
    final DorveNoLoginHost host;

    private final LinearLayout providerButtons;
    private final TextView emailButton;
    private final DorveNoConsent.ConsentRow consentRow;
    private final TextView status;

    /**
     * Views whose alpha follows the consent box: the email button plus the current provider
     * buttons, which onProvidersLoaded prunes when it rebuilds them.
     */
    private final ArrayList<View> gated = new ArrayList<>();

    private TextView guestDot;
    private TextView guestLink;
    private TextView recoverLink;

    /**
     * True while a provider, guest or passkey request runs; consentGiven returns false while it is
     * set, so a second tap starts nothing.
     */
    private boolean busy;
    /**
     * Set only after a successful reply; onShow refetches whichever list is still unloaded, and
     * explainIfNoDoor waits for both flags.
     */
    private boolean methodsLoaded;
    private boolean offersLoaded;

    public DorveNoStartView(Context context, DorveNoLoginHost host) {
        super(context);
        this.host = host;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        TextView title = new TextView(context);
        title.setText("Pelnerio");
        title.setTypeface(AndroidUtilities.o());
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Theme.x0(null, Theme.G6, false));
        addView(title, LayoutHelper.createLinear(-2, -2, Gravity.CENTER, 0, 0, 0, 6));

        TextView subtitle = new TextView(context);
        DorveNoViewUtils.setLocalizedText(15f, R.string.DorveNoLoginSubtitle, 1, subtitle, null);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setTextColor(Theme.x0(null, Theme.y6, false));
        addView(subtitle, LayoutHelper.createLinear(-2, -2, Gravity.CENTER, 0, 0, 0, 28));

        providerButtons = new LinearLayout(context);
        providerButtons.setOrientation(LinearLayout.VERTICAL);
        addView(providerButtons, LayoutHelper.createLinear(280, -2, Gravity.CENTER));

        emailButton = button(context, LocaleController.M0(R.string.DorveNoSignInEmail, null), Theme.x0(null, Theme.Ci, false));
        emailButton.setOnClickListener(v -> {
            if (consentGiven()) {
                host.openEmailLogin();
            }
        });
        gated.add(emailButton);
        // Hidden until the auth-methods call says the door is open.
        emailButton.setVisibility(View.GONE);

        addView(emailButton, LayoutHelper.createLinear(280, 48, Gravity.CENTER, 0, 0, 0, 16));

        // updateGate is the change callback, so ticking or unticking the box refreshes both the
        // dimming and the status line.
        consentRow = DorveNoConsent.consentRow(context, this::updateGate);
        addView(consentRow, LayoutHelper.createLinear(280, -2, Gravity.CENTER, 0, 0, 0, 6));
        addView(DorveNoConsent.termsView(context), LayoutHelper.createLinear(280, -2, Gravity.CENTER, 0, 0, 0, 8));

        status = new TextView(context);
        status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        status.setGravity(Gravity.CENTER);
        status.setTextColor(Theme.x0(null, Theme.p7, false));
        addView(status, LayoutHelper.createLinear(280, -2, Gravity.CENTER, 0, 0, 0, 12));

        LinearLayout legacy = new LinearLayout(context);
        legacy.setOrientation(LinearLayout.HORIZONTAL);
        legacy.setGravity(Gravity.CENTER);
        TextView orUse = new TextView(context);
        DorveNoViewUtils.setLocalizedText(14f, R.string.DorveNoOrUseLegacy, 1, orUse, null);
        orUse.setTextColor(Theme.x0(null, Theme.y6, false));
        legacy.addView(orUse);
        legacy.addView(secondaryLink(context, LocaleController.M0(R.string.DorveNoPasskeySignIn, null), v -> {
            if (consentGiven()) {
                passkeyLogin();
            }
        }));
        legacy.addView(separatorDot(context));
        legacy.addView(secondaryLink(context, LocaleController.M0(R.string.DorveNoQrSignIn, null), v -> {
            if (consentGiven()) {
                host.openQrLogin();
            }
        }));

        guestDot = separatorDot(context);
        legacy.addView(guestDot);
        // The guest link checks consent inside startGuest rather than in this listener.
        guestLink = secondaryLink(context, LocaleController.M0(R.string.DorveNoGuest, null), v -> startGuest());
        legacy.addView(guestLink);
        // Shown once the auth methods are known.
        guestDot.setVisibility(View.GONE);
        guestLink.setVisibility(View.GONE);
        addView(legacy, LayoutHelper.createLinear(-2, -2, Gravity.CENTER));

        recoverLink = secondaryLink(context, LocaleController.M0(R.string.DorveNoRecoveryAction, null), v -> startRecovery());
        recoverLink.setVisibility(View.GONE);
        addView(recoverLink, LayoutHelper.createLinear(-2, -2, Gravity.CENTER, 0, 4, 0, 0));

        // Gives the email button its starting alpha; it stays at 0.5 until the box is ticked.
        updateGate();
    }

    @Override
    public String getHeaderName() {
        return "";
    }

    @Override
    public boolean needBackButton() {
        return false;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Clears a busy flag left from an earlier request, so returning to this view does not
        // leave every button blocked.
        busy = false;
        if (!methodsLoaded) {
            loadAuthMethods();
        }
        if (!offersLoaded) {
            loadProviders();
        }
    }

    private void loadProviders() {
        DorveNoPhoneFlow.getOffers(host.getLoginAccount(), "", this::onProvidersLoaded);
    }

    /**
     * error is not read here; a null list is the only failure signal, and it leaves offersLoaded
     * false.
     */
    void onProvidersLoaded(ArrayList<TL_dorveno_phoneOffer> offers, TLRPC.TL_error error) {
        providerButtons.removeAllViews();

        // Drop the provider buttons that were just detached.
        for (Iterator<View> it = gated.iterator(); it.hasNext(); ) {
            // The email button keeps its parent in this view, so only the provider buttons just
            // removed leave the list.
            if (it.next().getParent() == null) {
                it.remove();
            }
        }
        if (offers == null) {
            // offersLoaded stays false, so onShow retries.
            return;
        }
        offersLoaded = true;
        for (TL_dorveno_phoneOffer offer : offers) {
            // Kind 0 offers get no button, yet the list still counts as loaded; if every offer is
            // kind 0 the provider area stays empty and explainIfNoDoor may report no methods.
            if (offer.kind == 0) {
                continue;
            }
            TextView button = button(getContext(), DorveNoPhoneFlow.signInLabel(offer.provider), DorveNoPhoneFlow.brandColor(offer.provider));
            button.setOnClickListener(v -> {
                if (consentGiven()) {
                    // Each lambda captures its own offer and button, so every button starts its
                    // own provider.
                    startProvider(offer.provider, button);
                }
            });
            gated.add(button);
            providerButtons.addView(button, LayoutHelper.createLinear(-1, 48, Gravity.CENTER, 0, 0, 0, 10));
        }
        // New buttons joined gated after the constructor's updateGate, so this call gives them the
        // current alpha.
        updateGate();
        explainIfNoDoor();
    }

    private void startProvider(String provider, TextView button) {
        busy = true;
        // The original label is saved so the callback can restore it whatever the outcome.
        CharSequence label = button.getText();
        button.setText(LocaleController.a0(null, null, R.string.DorveNoPhoneOtp, DorveNoPhoneFlow.label(provider)));
        status.setText("");
        DorveNoPhoneFlow.start(host.getLoginAccount(), "", provider, (sent, authorization, error) -> {
            busy = false;
            button.setText(label);
            // Outcomes are checked in order: an authorization wins, then a sent code goes to
            // routePhoneSentCode with the provider's sign-in params, and only with neither is the
            // error text shown.
            if (authorization != null) {
                host.onDorveNoAuthorized(authorization, false);
            } else if (sent != null) {
                host.routePhoneSentCode(DorveNoPhoneFlow.signInParams(provider), sent);
            } else {
                status.setText(DorveNoPhoneFlow.errorText(provider, error));
            }
        });
    }

    private void loadAuthMethods() {
        // The reply is moved to the UI thread before onAuthMethodsLoaded touches any view.
        ConnectionsManager.getInstance(host.getLoginAccount()).sendRequest(new TL_dorveno_getAuthMethods(),
                (response, error) -> AndroidUtilities.runOnUIThread(() -> onAuthMethodsLoaded(response, error)),
                ConnectionsManager.RequestFlagFailOnServerErrors | ConnectionsManager.RequestFlagWithoutLogin);
    }

    void onAuthMethodsLoaded(TLObject response, TLRPC.TL_error error) {
        // A reply of any other type counts as a failure even with a null error, and is logged as
        // "no response".
        if (response instanceof TL_dorveno_authMethods) {
            TL_dorveno_authMethods methods = (TL_dorveno_authMethods) response;
            // Set before applyAuthMethods, because the explainIfNoDoor call inside it returns
            // early unless this flag is already true.
            methodsLoaded = true;
            applyAuthMethods(methods.email, methods.guest);
        } else {
            // methodsLoaded stays false, so the next onShow asks again and explainIfNoDoor stays
            // silent meanwhile.
            FileLog.l("dorveno-auth: getAuthMethods failed: " + (error != null ? error.text : "no response"));
            // Without an answer every door is shown.
            applyAuthMethods(true, true);
        }
    }

    private void applyAuthMethods(boolean email, boolean guest) {
        emailButton.setVisibility(email ? View.VISIBLE : View.GONE);
        guestDot.setVisibility(guest ? View.VISIBLE : View.GONE);
        guestLink.setVisibility(guest ? View.VISIBLE : View.GONE);
        // The recovery link follows the guest flag, not the email one.
        recoverLink.setVisibility(guest ? View.VISIBLE : View.GONE);
        explainIfNoDoor();
    }

    /**
     * Tells the user when no sign-in method is available. Only acts once both fetches
     * have landed, so it never shows while they are still loading.
     */
    private void explainIfNoDoor() {
        if (!methodsLoaded || !offersLoaded) {
            return;
        }
        // Only the email button and provider buttons count; a visible guest link does not prevent
        // the message. Example: email false, guest true, zero offers gives doorOpen false.
        boolean doorOpen = emailButton.getVisibility() == View.VISIBLE || providerButtons.getChildCount() > 0;
        if (!doorOpen) {
            status.setText(LocaleController.M0(R.string.DorveNoNoSignInMethods, null));
        }
    }

    private boolean consentGiven() {
        // A busy tap fails quietly, without the consent hint.
        if (busy) {
            return false;
        }
        if (!consentRow.isChecked()) {
            status.setText(LocaleController.M0(R.string.DorveNoConsentRequired, null));
            AndroidUtilities.G3(3f, consentRow, null);
            return false;
        }
        // Runs on each accepted tap, not only the first.
        DorveNoConsent.markTicked(host.getLoginAccount());
        return true;
    }

    void updateGate() {
        // Unticked buttons stay clickable at half alpha; the tap is stopped in consentGiven
        // instead.
        float alpha = consentRow.isChecked() ? 1.0f : 0.5f;
        for (View view : gated) {
            view.setAlpha(alpha);
        }
        // Clearing the status also wipes a no-method message, so explainIfNoDoor runs right after
        // to restore it when it still applies.
        if (consentRow.isChecked()) {
            status.setText("");
            explainIfNoDoor();
        }
    }

    /**
     * The color argument fills the rounded background; the text is always white.
     */
    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTypeface(AndroidUtilities.o());
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFFFFFFFF);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(AndroidUtilities.dp(10));
        background.setColor(color);
        button.setBackground(background);
        return button;
    }

    private TextView secondaryLink(Context context, String text, OnClickListener listener) {
        TextView link = new TextView(context);
        link.setText(text);
        link.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        link.setTextColor(Theme.x0(null, Theme.n6, false));
        link.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
        link.setOnClickListener(listener);
        return link;
    }

    private TextView separatorDot(Context context) {
        TextView dot = new TextView(context);
        dot.setText("\u00B7");
        dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        dot.setTextColor(Theme.x0(null, Theme.y6, false));
        return dot;
    }

    void startGuest() {
        if (!consentGiven()) {
            return;
        }
        // onGuestCreatedResult clears busy and restores the link text in every outcome.
        busy = true;
        guestLink.setText(LocaleController.M0(R.string.DorveNoGuestCreating, null));
        TL_dorveno_createGuest request = new TL_dorveno_createGuest();
        ConnectionsManager.getInstance(host.getLoginAccount()).sendRequest(request,
                (response, error) -> AndroidUtilities.runOnUIThread(() -> onGuestCreatedResult(response, error)),
                ConnectionsManager.RequestFlagFailOnServerErrors | ConnectionsManager.RequestFlagWithoutLogin);
    }

    void onGuestCreatedResult(TLObject response, TLRPC.TL_error error) {
        busy = false;
        guestLink.setText(LocaleController.M0(R.string.DorveNoGuest, null));
        if (response instanceof TL_dorveno_guestAuth) {
            TL_dorveno_guestAuth created = (TL_dorveno_guestAuth) response;
            showRecoveryCodes(created.recoveryCodes, created.authorization);
        } else if (error != null && error.text != null && error.text.startsWith("SIGNUP_NOT_INVITED")) {
            status.setText(LocaleController.M0(R.string.DorveNoGuestNotInvited, null));
        } else {
            // A reply that is neither a guest auth nor an error is shown as guest sign-up
            // disabled; any other error as a general failure.
            status.setText(error == null ? LocaleController.M0(R.string.DorveNoGuestDisabled, null) : LocaleController.M0(R.string.DorveNoGuestFailed, null));
        }
    }

    private void showRecoveryCodes(ArrayList<String> codes, TLRPC.TL_auth_authorization authorization) {
        // Message layout is the save prompt, a blank line, then one code per line: codes A1 and B2
        // give "prompt\n\nA1\nB2". An empty list leaves the prompt and one trailing newline.
        StringBuilder message = new StringBuilder(LocaleController.M0(R.string.DorveNoRecoverySave, null));
        message.append('\n');
        for (int a = 0; a < codes.size(); a++) {
            message.append('\n').append(codes.get(a));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.a.S = LocaleController.M0(R.string.DorveNoRecoveryTitle, null);
        builder.a.U = message.toString();
        // The authorization reaches the host only from this button, after the codes were shown;
        // cancelling by back press and outside touch is turned off below.
        builder.k(LocaleController.M0(R.string.DorveNoRecoveryContinue, null), (dialog, which) -> host.onDorveNoAuthorized(authorization, false));
        builder.a.setCanceledOnTouchOutside(false);
        builder.a.setCancelable(false);
        builder.a.show();
    }

    void passkeyLogin() {
        // Below API level P, or when the other flag is false, only a toast appears and busy is
        // left as is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !n2_2.i) {
            Toast.makeText(getContext(), LocaleController.M0(R.string.DorveNoPasskeyUnsupported, null), Toast.LENGTH_LONG).show();
            return;
        }
        // The click listener checked consent before this runs; busy holds other taps off until
        // onPasskeyResult.
        busy = true;
        DorveNoPasskeys.login(getContext(), host.getLoginAccount(),
                (authorization, error) -> AndroidUtilities.runOnUIThread(() -> onPasskeyResult(authorization, error)));
    }

    void startRecovery() {
        if (!consentGiven()) {
            return;
        }
        host.openRecoveryLogin();
    }

    void onPasskeyResult(TLRPC.auth_Authorization authorization, String error) {
        busy = false;
        // Only the concrete TL_auth_authorization subtype counts; any other auth_Authorization
        // falls to the error checks and, with no matching code, shows the general failure.
        if (authorization instanceof TLRPC.TL_auth_authorization) {
            host.onDorveNoAuthorized((TLRPC.TL_auth_authorization) authorization, false);
        } else if ("EMPTY".equals(error)) {
            status.setText(LocaleController.M0(R.string.DorveNoPasskeyEmpty, null));
        } else if ("UNSUPPORTED".equals(error)) {
            status.setText(LocaleController.M0(R.string.DorveNoPasskeyUnavailable, null));
        } else if ("CANCELLED".equals(error)) {
            // A cancelled prompt leaves the status untouched.
        } else {
            status.setText(LocaleController.M0(R.string.DorveNoPasskeyFailed, null));
        }
    }

}
