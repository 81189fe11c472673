package org.dorveno.auth;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.LaunchActivity;

import helpers.ToastHelper;

/**
 * Consent sheet and legal document links. After login and on resume the consent status of the
 * account is fetched; a required version that has not been accepted yet shows a non-cancelable
 * sheet.
 */
public final class DorveNoConsent {

    /**
     * Error code that signals that consent is still required.
     */
    public static final String ERR_CONSENT_REQUIRED = "CONSENT_REQUIRED";

    /**
     * A checkbox followed by the consent text with its document link.
     */
    public static final class ConsentRow extends LinearLayout {

        public final CheckBox checkBox;

        public ConsentRow(Context context, Runnable onToggle) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);

            checkBox = new CheckBox(context);
            checkBox.setChecked(false);
            checkBox.setContentDescription(LocaleController.getString(2131747042, null));
            // Runs on every change in either direction, including unticking.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (onToggle != null) onToggle.run();
            });
            addView(checkBox, LayoutHelper.createLinear(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

            TextView link = DorveNoViewUtils.createTextView(context, 1, 13f);
            link.setTextColor(Theme.getColor(null, Theme.key_windowBackgroundWhiteBlackText, false));
            link.setText(consentText(context));
            link.setMovementMethod(LinkMovementMethod.getInstance());
            link.setHighlightColor(Color.TRANSPARENT);
            // Tapping the text also toggles the checkbox.
            link.setOnClickListener(v -> checkBox.toggle());
            // Width 0 with weight 1 gives the text whatever width the checkbox leaves.
            addView(link, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL,
                    4, 0, 0, 0));
        }

        public boolean isChecked() {
            return checkBox.isChecked();
        }
    }

    // Per account: consent was ticked before login and is accepted automatically right after it.
    private static final boolean[] ticked = new boolean[4];

    /** Per account: time of the last consent status check, 0 to allow the next one at once. */
    static final long[] lastCheck = new long[4];

    /**
     * Minimum time between two consent checks on resume.
     */
    private static final long RESUME_CHECK_INTERVAL_MS = 30 * 60 * 1000L;

    static AlertDialog sheet;

    private DorveNoConsent() {
    }

    public static void afterLogin(int currentAccount) {
        // Accounts outside the arrays are ignored.
        if (currentAccount < 0 || currentAccount >= ticked.length) return;
        final boolean isGuestJustRegistered;
        // Read and cleared before the request, so one pre-login tick auto-accepts at most once.
        isGuestJustRegistered = ticked[currentAccount];
        ticked[currentAccount] = false;
        // Stamping now keeps checkOnResume from repeating this check for the next interval.
        lastCheck[currentAccount] = System.currentTimeMillis();
        AndroidUtilities.runOnUIThread(() -> fetchStatus(
                currentAccount,
                (status, err) -> {
                    if (status == null) {
                        // Failed request: allow the next check right away.
                        lastCheck[currentAccount] = 0;
                        return;
                    }
                    // An empty required version means there is nothing to accept; an accepted one
                    // needs no sheet.
                    if (status.required_version.isEmpty() || status.accepted) return;
                    // Ticked before login: accept silently and fall back to the sheet only if the
                    // accept request fails.
                    if (isGuestJustRegistered) {
                        accept(currentAccount, status.required_version, accepted -> {
                            if (!accepted) {
                                showSheet(currentAccount, status.required_version);
                            }
                        });
                    } else {
                        showSheet(currentAccount, status.required_version);
                    }
                }),
                600L);
    }

    /**
     * If {@code currentAccount} is logged in and at least {@link #RESUME_CHECK_INTERVAL_MS} has
     * elapsed since its last check, re-run the consent-status check. No-op if the account isn't
     * logged in, the interval hasn't elapsed, or a sheet is already on screen.
     */
    public static void checkOnResume(int currentAccount) {
        if (currentAccount < 0 || currentAccount >= lastCheck.length) return;
        if (!UserConfig.getInstance(currentAccount).isClientActivated()) return;
        long now = System.currentTimeMillis();
        // The interval is 30 * 60 * 1000 = 1,800,000 ms. A lastCheck of 0 always passes, because
        // now - 0 exceeds it.
        if (now - lastCheck[currentAccount] < RESUME_CHECK_INTERVAL_MS) return;
        // lastCheck is left untouched here, so the next resume after the sheet closes may check
        // again.
        if (sheet != null && sheet.isShowing()) return;
        // Stamped before the request, so resumes during the request are not fetched twice.
        lastCheck[currentAccount] = now;
        fetchStatus(currentAccount, (status, err) -> {
            // A failed fetch resets the stamp, so the next resume retries at once.
            if (status == null) {
                lastCheck[currentAccount] = 0;
                return;
            }
            if (status.required_version.isEmpty() || status.accepted) return;
            showSheet(currentAccount, status.required_version);
        });
    }

    /**
     * Called when the server reports that consent is required: forces a new check.
     */
    public static void onConsentRequired(int currentAccount) {
        // Zeroing the stamp only bypasses the interval. The login and open-sheet conditions in
        // checkOnResume still apply.
        lastCheck[currentAccount] = 0;
        AndroidUtilities.runOnUIThread(() -> checkOnResume(currentAccount));
    }

    public static ConsentRow consentRow(Context context, Runnable onToggle) {
        return new ConsentRow(context, onToggle);
    }

    private static CharSequence consentText(Context context) {
        SpannableStringBuilder text = new SpannableStringBuilder(LocaleController.getString(2131747047, null));
        text.append(' ');
        link(text, LocaleController.getString(2131747048, null), () -> openDoc(context, "consent.html"));
        return text;
    }

    static void openDoc(Context context, String name) {
        String url = legalUrl(name);
        if (url == null) {
            // No host available: show a message instead of opening a link.
            Toast.makeText(context, LocaleController.getString(2131747008, null), Toast.LENGTH_SHORT).show();
            return;
        }
        ToastHelper.openUrl(context, url);
    }

    /**
     * HTTPS URL of a legal document on the server's host (port stripped); null when the host is
     * empty.
     */
    public static String legalUrl(String name) {
        String domain = "docs.example";
        // Any port is dropped, e.g. "host:8443" becomes "host".
        int colon = domain.indexOf(':');
        if (colon >= 0) domain = domain.substring(0, colon);
        if (domain.isEmpty()) return null;
        return "https://" + domain + "/" + name;
    }

    /**
     * Shows the consent sheet over the current activity unless one is already showing. The accept
     * button stays disabled until the checkbox is first toggled.
     */
    static void showSheet(int currentAccount, String requiredVersion) {
        LaunchActivity lastLaunchActivity = LaunchActivity.instance;
        if (lastLaunchActivity == null || lastLaunchActivity.isFinishing()) return;
        // Only one sheet exists at a time; the static field tracks it across accounts.
        if (sheet != null && sheet.isShowing()) return;

        LinearLayout doc = new LinearLayout(lastLaunchActivity);
        doc.setOrientation(LinearLayout.VERTICAL);
        int sidePadding = AndroidUtilities.dp(24);
        doc.setPadding(sidePadding, AndroidUtilities.dp(8), sidePadding, 0);

        TextView intro = new TextView(lastLaunchActivity);
        intro.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        intro.setTextColor(Theme.getColor(null, Theme.key_dialogTextBlack, false));
        intro.setText(LocaleController.getString(2131747043, null));
        doc.addView(intro, LayoutHelper.createLinear(0f, 0f, 0f, 12f,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tosLine = DorveNoConsent.termsView(lastLaunchActivity);
        tosLine.setGravity(Gravity.START);
        doc.addView(tosLine, LayoutHelper.createLinear(0f, 0f, 0f, 8f,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Holder for the accept button, which exists only after dialog.show(). Toggles before that
        // are no-ops in enableAcceptButton.
        View[] acceptButton = new View[1];
        ConsentRow consentRow = consentRow(
                lastLaunchActivity, () -> DorveNoConsent.enableAcceptButton(acceptButton));
        doc.addView(consentRow, LayoutHelper.createLinear(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(lastLaunchActivity);
        builder.alertDialog.title = LocaleController.getString(2131747042, null);
        builder.setView(doc);
        // The accept button gets its own click listener once the dialog is shown.
        builder.setPositiveButton(LocaleController.getString(2131747049, null), null);
        builder.setNegativeButton(LocaleController.getString(2131747045, null), (dialog, which) -> {
            // Declining drops the sheet and logs the account out.
            DorveNoConsent.sheet = null;
            MessagesController.getInstance(currentAccount).performLogout(1);
        });
        AlertDialog dialog = builder.alertDialog;
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside tap closes the sheet; only accept or decline do.
        dialog.setCancelable(false);
        // Assigned before show so other paths see the open sheet through this field.
        sheet = dialog;
        dialog.show();

        // -1 is DialogInterface.BUTTON_POSITIVE.
        View acceptView = dialog.getButton(-1);
        if (acceptView != null) {
            acceptButton[0] = acceptView;
            // enableAcceptButton turns the button on for any toggle, including unticking. The
            // click handler therefore checks the box again.
            acceptView.setEnabled(false);
            acceptView.setAlpha(0.5f);
            acceptView.setOnClickListener(v -> {
                if (!consentRow.isChecked()) {
                    Toast.makeText(lastLaunchActivity, LocaleController.getString(2131747044, null),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled while the request is in flight so repeated taps do not send it twice.
                // It is re-enabled on failure.
                acceptView.setEnabled(false);
                accept(currentAccount, requiredVersion, accepted -> {
                    if (accepted) {
                        dialog.dismiss();
                        // On success the sheet field is cleared so later checks may show a new
                        // sheet.
                        sheet = null;
                        return;
                    }
                    acceptView.setEnabled(true);
                    Toast.makeText(lastLaunchActivity, LocaleController.getString(2131747046, null),
                            Toast.LENGTH_LONG).show();
                });
            });
        }
    }

    /**
     * Fetches the consent status; the callback runs on the UI thread with a null status on failure.
     */
    private static void fetchStatus(int currentAccount, StatusCallback statusCallback) {
        ConnectionsManager.getInstance(currentAccount)
                .sendRequest(new TL_dorveno_getConsentStatus(), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    // Any other response, including null, counts as failure. The error may also be
                    // null and is then logged as "no response".
                    if (response instanceof TL_dorveno_consentStatus) {
                        statusCallback.run((TL_dorveno_consentStatus) response, null);
                        return;
                    }
                    FileLog.e("dorveno-consent: getConsentStatus failed: "
                            + (error != null ? error.text : "no response"));
                    statusCallback.run(null, error);
                }), 2);
    }

    /**
     * Enables the Accept button; called on every checkbox toggle.
     */
    static void enableAcceptButton(View[] acceptButton) {
        // Null until the dialog has been shown and its positive button found.
        if (acceptButton[0] == null) return;
        acceptButton[0].setEnabled(true);
        acceptButton[0].setAlpha(1f);
    }

    /**
     * Records acceptance of {@code version}; the callback runs on the UI thread.
     */
    private static void accept(int currentAccount, String version, OkCallback okCallback) {
        TL_dorveno_acceptConsent acceptedIt = new TL_dorveno_acceptConsent();
        acceptedIt.version = version;
        acceptedIt.app_version = BuildVars.BUILD_VERSION_STRING != null ? BuildVars.BUILD_VERSION_STRING : "";
        int idx = currentAccount;
        ConnectionsManager.getInstance(idx)
                .sendRequest(acceptedIt, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    // Only TL_boolTrue counts as success. A false reply, an error and no response
                    // all report false.
                    boolean ok = response instanceof TLRPC.TL_boolTrue;
                    if (!ok) {
                        FileLog.e("dorveno-consent: acceptConsent failed: "
                                + (error != null ? error.text : "no response"));
                    } else {
                        FileLog.d("dorveno-consent: consent " + version + " recorded");
                    }
                    okCallback.run(ok);
                }), 2);
    }

    public interface StatusCallback {
        void run(TL_dorveno_consentStatus status, TLRPC.TL_error error);
    }

    public interface OkCallback {
        void run(boolean ok);
    }

    private static void link(SpannableStringBuilder sb, String text, Runnable onClick) {
        // The span covers exactly the text appended here. EXCLUSIVE_EXCLUSIVE keeps text appended
        // later from joining the link.
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Theme.getColor(null, Theme.key_windowBackgroundWhiteLinkText, false));
                // Links take the theme link color and are not underlined.
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Marks consent as ticked for {@code currentAccount}, so {@link #afterLogin} accepts it
     * without showing the sheet.
     */
    public static void markTicked(int currentAccount) {
        // Out-of-range accounts are ignored silently.
        if (currentAccount >= 0 && currentAccount < ticked.length) ticked[currentAccount] = true;
    }

    /**
     * Localized "terms of service and privacy policy" line with each noun linked to its document.
     * Falls back to the plain string when the nouns are missing or out of order.
     */
    public static CharSequence termsLine(Context context) {
        String tos = LocaleController.getString(2131746938, null);
        String privacy = LocaleController.getString(2131746980, null);
        String filled = LocaleController.formatString(null, null, 2131746939, tos, privacy);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Only the first occurrence of each noun is linked.
        int i = filled.indexOf(tos);
        int j = filled.indexOf(privacy);
        // Linking needs both nouns, with the terms noun first. Otherwise the plain filled string
        // is returned without links.
        if (i < 0 || j < 0 || j < i) return filled;
        // Example: terms at index 11 with length 5 and privacy at 25 give filled[0,11), link,
        // filled[16,25), link, then the rest.
        sb.append(filled, 0, i);
        link(sb, tos, () -> openDoc(context, "terms.html"));
        sb.append(filled, i + tos.length(), j);
        link(sb, privacy, () -> openDoc(context, "privacy.html"));
        sb.append(filled, j + privacy.length(), filled.length());
        return sb;
    }

    /**
     * Small centered text view showing {@link #termsLine}.
     */
    public static TextView termsView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Theme.getColor(null, Theme.key_windowBackgroundWhiteGrayText, false));
        tv.setText(termsLine(context));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
        return tv;
    }
}
