/*
 * Handles the reply to a password query and acts only while the shared account state is inactive.
 * On success it opens a password setup screen in mode 1, wired to a PasswordVerifier that carries
 * the original options and next callback, either as an expandable sheet or as a pushed fragment.
 * On error it releases the account state and shows a hand-built alert with a heading, an
 * explanation and two bulleted lines, mirrored for right-to-left locales. The buttons, and whether
 * an extra line is added, depend on whether the stored error reads PASSWORD_MISSING.
 */
package org.telegram.ui.Wallet;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import app.ephemeral.VisibilityToggle;
import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MathUtils;
import org.telegram.messenger.PasswordHelper;
import org.telegram.messenger.PasswordOptions;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.SheetOptions;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeColors;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.TwoStepVerificationActivity;

public final class PasswordCheckCallback implements SendCallback {
    public final VisibilityToggle accountState;
    public final int currentAccount;
    public final PasswordOptions options;
    public final SendCallback nextCallback;
    public final PasswordHelper helper;
    public final boolean showAsSheet;
    public final boolean allowBack;
    public final Activity activity;
    public final TLRPC.TL_error error;
    public final BaseFragment dialogOwner;
    public final TwoStepVerificationActivity verificationActivity;

    public PasswordCheckCallback(VisibilityToggle accountState, int currentAccount, PasswordOptions options, SendCallback nextCallback, PasswordHelper helper, boolean showAsSheet, boolean allowBack, Activity activity, TLRPC.TL_error error, BaseFragment dialogOwner, TwoStepVerificationActivity verificationActivity) {
        this.accountState = accountState;
        this.currentAccount = currentAccount;
        this.options = options;
        this.nextCallback = nextCallback;
        this.helper = helper;
        this.showAsSheet = showAsSheet;
        this.allowBack = allowBack;
        this.activity = activity;
        this.error = error;
        this.dialogOwner = dialogOwner;
        this.verificationActivity = verificationActivity;
    }

    @Override
    public void run(Object response, Object result) {
        // The response is cast to the account password and the result to an error; a null error
        // means the query succeeded.
        TL_account.Password password = (TL_account.Password) response;
        TLRPC.TL_error error = (TLRPC.TL_error) result;
        // When the account state is already active, the reply is ignored entirely.
        if (!this.accountState.active) {
            if (error == null) {
                PasswordSetupFragment fragment = new PasswordSetupFragment(this.accountState);
                fragment.setCurrentAccount(this.currentAccount);
                // The verifier gets the same account, options, helper and next callback as this
                // object, plus the new fragment, and it becomes that fragment's check callback
                // below.
                PasswordVerifier checkCallback = new PasswordVerifier(this.currentAccount, this.options, this.nextCallback, fragment, this.helper, this.showAsSheet, this.allowBack, this.accountState, 0);
                fragment.mode = 1;
                fragment.checkCallback = checkCallback;
                // The password just fetched becomes the screen's current password.
                fragment.currentPassword = password;
                fragment.skipIntro = false;
                BaseFragment baseFragment = LaunchActivity.T();
                // With no top fragment, or no context to show the screen in, runAndRelease is
                // called on the account state and nothing is shown.
                if (baseFragment == null || baseFragment.getContext() == null) {
                    this.accountState.runAndRelease();
                } else if (this.showAsSheet) {
                    // Sheet mode shows the screen as an expandable sheet; otherwise the screen is
                    // pushed onto the top fragment's stack.
                    SheetOptions sheetOptions = new SheetOptions();
                    sheetOptions.expandable = true;
                    baseFragment.showAsSheet(fragment, sheetOptions);
                } else {
                    baseFragment.presentFragment(fragment);
                }
            } else {
                // The account state is released before the dialog is built, on every error path.
                this.accountState.runAndRelease();
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // The dialog object is taken from the builder now so its title can be set directly
                // and it can be shown at the end.
                AlertDialog params = builder.alertDialog;
                params.title = LocaleController.getString(2131751297, null);
                LinearLayout linearLayout = new LinearLayout(this.activity);
                // Content column: 24dp padding on each side and 2dp on top, laid out vertically
                // (orientation 1).
                linearLayout.setPadding(AndroidUtilities.dp(24.0f), AndroidUtilities.dp(2.0f), AndroidUtilities.dp(24.0f), 0);
                linearLayout.setOrientation(1);
                builder.setView(linearLayout);
                TextView titleView = new TextView(this.activity);
                ThemeColors.applyTextColor(titleView, Theme.textColorKey, null);
                // Text is 16 dip (unit 1), with top gravity combined with left, or with right in
                // right-to-left locales (3 or 5 ORed with 48).
                titleView.setTextSize(1, 16.0f);
                titleView.setGravity((LocaleController.isRtl ? 5 : 3) | 48);
                titleView.setText(AndroidUtilities.replaceTags(LocaleController.getString(2131742667, null)));
                linearLayout.addView(titleView, LayoutHelper.createSized(-1, -2));
                // First bulleted row: a horizontal layout 11dp below the heading that holds a
                // circle image and a line of text.
                LinearLayout noPasswordLayout = new LinearLayout(this.activity);
                noPasswordLayout.setOrientation(0);
                linearLayout.addView(noPasswordLayout, LayoutHelper.createWithMargins(0.0f, 11.0f, 0.0f, 0.0f, -1, -2));
                ImageView imageView = new ImageView(this.activity);
                imageView.setImageResource(R.drawable.list_circle);
                // The 11dp padding sits on the side of the image that faces the text, and the 9dp
                // top padding lowers the bullet toward the first text line.
                imageView.setPadding(LocaleController.isRtl ? AndroidUtilities.dp(11.0f) : 0, AndroidUtilities.dp(9.0f), LocaleController.isRtl ? 0 : AndroidUtilities.dp(11.0f), 0);
                ThemeColors.applyTint(imageView, Theme.textColorKey, null, PorterDuff.Mode.MULTIPLY);
                TextView textView = new TextView(this.activity);
                ThemeColors.applyTextColor(textView, Theme.textColorKey, null);
                textView.setTextSize(1, 16.0f);
                textView.setGravity((LocaleController.isRtl ? 5 : 3) | 48);
                textView.setText(AndroidUtilities.replaceTags(LocaleController.getString(2131751300, null)));
                // Right-to-left locales place the text first and the bullet last, with gravity 5
                // pinning the bullet to the right; other locales place the bullet, then the text.
                if (LocaleController.isRtl) {
                    noPasswordLayout.addView(textView, LayoutHelper.createSized(-1, -2));
                    noPasswordLayout.addView(imageView, LayoutHelper.createGravity(-2, -2, 5));
                } else {
                    noPasswordLayout.addView(imageView, LayoutHelper.createSized(-2, -2));
                    noPasswordLayout.addView(textView, LayoutHelper.createSized(-1, -2));
                }
                // Second bulleted row, built the same way with its own text.
                LinearLayout moreLayout = new LinearLayout(this.activity);
                moreLayout.setOrientation(0);
                linearLayout.addView(moreLayout, LayoutHelper.createWithMargins(0.0f, 11.0f, 0.0f, 0.0f, -1, -2));
                ImageView imageView2 = new ImageView(this.activity);
                imageView2.setImageResource(R.drawable.list_circle);
                imageView2.setPadding(LocaleController.isRtl ? AndroidUtilities.dp(11.0f) : 0, AndroidUtilities.dp(9.0f), LocaleController.isRtl ? 0 : AndroidUtilities.dp(11.0f), 0);
                ThemeColors.applyTint(imageView2, Theme.textColorKey, null, PorterDuff.Mode.MULTIPLY);
                TextView moreView = new TextView(this.activity);
                ThemeColors.applyTextColor(moreView, Theme.textColorKey, null);
                moreView.setTextSize(1, 16.0f);
                moreView.setGravity((LocaleController.isRtl ? 5 : 3) | 48);
                moreView.setText(AndroidUtilities.replaceTags(LocaleController.getString(2131751299, null)));
                if (LocaleController.isRtl) {
                    moreLayout.addView(moreView, LayoutHelper.createSized(-1, -2));
                    moreLayout.addView(imageView2, LayoutHelper.createGravity(-2, -2, 5));
                } else {
                    moreLayout.addView(imageView2, LayoutHelper.createSized(-2, -2));
                    moreLayout.addView(moreView, LayoutHelper.createSized(-1, -2));
                }
                // This reads the error passed to the constructor, not the one just received.
                // PASSWORD_MISSING gets a positive button handled by PasswordMissingListener and a
                // negative button with no listener.
                if ("PASSWORD_MISSING".equals(this.error.text)) {
                    builder.setPositiveButton(LocaleController.getString(2131751291, null), new PasswordMissingListener(this.dialogOwner, 0));
                    builder.setNegativeButton(LocaleController.getString(2131752588, null), null);
                } else {
                    // Any other error adds a third line of text 11dp below and only a negative
                    // button.
                    TextView textView2 = new TextView(this.activity);
                    ThemeColors.applyTextColor(textView2, Theme.textColorKey, null);
                    textView2.setTextSize(1, 16.0f);
                    MathUtils.setTextResource(textView2, (LocaleController.isRtl ? 5 : 3) | 48, null, 2131751298);
                    linearLayout.addView(textView2, LayoutHelper.createWithMargins(0.0f, 11.0f, 0.0f, 0.0f, -1, -2));
                    builder.setNegativeButton(LocaleController.getString(2131747827, null), null);
                }
                // The dialog is shown through the verification screen when one was supplied,
                // otherwise through the dialog owner.
                if (this.verificationActivity != null) {
                    this.verificationActivity.showDialog(params);
                } else {
                    this.dialogOwner.showDialog(params);
                }
            }
        }
    }
}
