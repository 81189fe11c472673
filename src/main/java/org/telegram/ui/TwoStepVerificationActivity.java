package org.telegram.ui;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.animation.TmpPasswordFlow;
import app.ephemeral.VisibilityToggle;
import app.pelnerio.android.R;
import layout.LayoutHelper;
import widget.LoadingButton;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Wallet.PasswordVerifier;
import org.telegram.ui.Wallet.WalletKeys;

/**
 * The account's two-step password screen. Mode 0 sets a new password: an intro (unless
 * skipIntro), then the password twice and a hint, sent with account.updatePasswordSettings (the
 * hash is PBKDF2-HMAC-SHA512 of the password with a new salt); passwordChanged then carries the new
 * state. Mode 1 asks for the current password (currentPassword) and hands what was typed to
 * checkCallback, which closes the screen once the password went through; leaving the screen
 * before hands it null.
 */
public class TwoStepVerificationActivity extends BaseFragment {
    /** 0: set a new password; 1: enter the current one. */
    public int mode;
    /** In mode 1, the check of what was typed. */
    public PasswordVerifier checkCallback;
    /** The account's password state, as account.getPassword told it; null when unknown. */
    public TL_account.Password currentPassword;
    /** In mode 0, go straight to the password fields. */
    public boolean skipIntro;
    /** The password last typed in mode 1; {@link #getNewSrpPassword} proves it to the server. */
    public String enteredPassword;
    /** In mode 1 without a checkCallback, what trades the typed password for a temporary one. */
    public TmpPasswordFlow tmpPasswordFlow;
    /** The flow this screen belongs to; it ends with the screen. */
    public final VisibilityToggle accountState;

    private LinearLayout content;
    private EditText passwordField;
    private EditText repeatField;
    private EditText hintField;
    private TextView errorView;
    private LoadingButton button;

    public TwoStepVerificationActivity() {
        this(null);
    }

    public TwoStepVerificationActivity(VisibilityToggle accountState) {
        this.accountState = accountState;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString(R.string.TwoStepPasswordTitle, null));
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(getThemedColor(Theme.key_windowBackgroundWhite));
        ScrollView scrollView = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = AndroidUtilities.dp(24);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollParams.topMargin = ActionBar.getCurrentActionBarHeight();
        root.addView(scrollView, scrollParams);
        AndroidUtilities.removeFromParent(actionBar);
        root.addView(actionBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActionBar.getCurrentActionBarHeight()));
        if (mode == 1) {
            showCheck(context);
        } else if (skipIntro) {
            showNewPassword(context);
        } else {
            showIntro(context);
        }
        fragmentView = root;
        return root;
    }

    /** Mode 0's first step: what the password is for, and the button that sets one. */
    private void showIntro(Context context) {
        content.removeAllViews();
        addText(context, LocaleController.getString(R.string.TwoStepPasswordIntroTitle, null), 20, Theme.key_windowBackgroundWhiteBlackText);
        addText(context, LocaleController.getString(R.string.TwoStepPasswordIntroText, null), 15, Theme.key_windowBackgroundWhiteGrayText);
        addButton(context, LocaleController.getString(R.string.TwoStepPasswordSet, null), v -> showNewPassword(context));
    }

    /** Mode 0's fields: the new password twice and its hint. */
    private void showNewPassword(Context context) {
        content.removeAllViews();
        addText(context, LocaleController.getString(R.string.TwoStepPasswordNewTitle, null), 20, Theme.key_windowBackgroundWhiteBlackText);
        passwordField = addField(context, LocaleController.getString(R.string.TwoStepPasswordEnter, null), true);
        repeatField = addField(context, LocaleController.getString(R.string.TwoStepPasswordRepeat, null), true);
        hintField = addField(context, LocaleController.getString(R.string.TwoStepPasswordHint, null), false);
        errorView = addText(context, "", 14, Theme.key_errorText);
        addButton(context, LocaleController.getString(R.string.TwoStepPasswordSave, null), v -> savePassword());
    }

    /** Mode 1: the current password, with its hint and why it is asked. */
    private void showCheck(Context context) {
        content.removeAllViews();
        addText(context, LocaleController.getString(R.string.TwoStepPasswordCheckTitle, null), 20, Theme.key_windowBackgroundWhiteBlackText);
        if (checkCallback != null && checkCallback.options != null && checkCallback.options.reason != null) {
            addText(context, checkCallback.options.reason, 15, Theme.key_windowBackgroundWhiteGrayText);
        }
        passwordField = addField(context, LocaleController.getString(R.string.TwoStepPasswordEnter, null), true);
        if (currentPassword != null && !TextUtils.isEmpty(currentPassword.hint)) {
            passwordField.setHint(LocaleController.formatString("TwoStepPasswordHintShown", null, R.string.TwoStepPasswordHintShown, currentPassword.hint));
        }
        errorView = addText(context, "", 14, Theme.key_errorText);
        addButton(context, LocaleController.getString(R.string.TwoStepPasswordContinue, null), v -> {
            String password = passwordField.getText().toString();
            if (password.isEmpty()) {
                AndroidUtilities.shakeView(2, passwordField, null);
                return;
            }
            enteredPassword = password;
            errorView.setText("");
            button.setLoading(true);
            if (checkCallback == null && tmpPasswordFlow != null) {
                tmpPasswordFlow.requestTmpPassword(this, false);
                return;
            }
            checkCallback.onResult(password);
        });
    }

    /** Sends the new password, after checking that it was typed the same twice. */
    private void savePassword() {
        String password = passwordField.getText().toString();
        if (password.isEmpty()) {
            errorView.setText(LocaleController.getString(R.string.TwoStepPasswordEmpty, null));
            return;
        }
        if (!password.equals(repeatField.getText().toString())) {
            errorView.setText(LocaleController.getString(R.string.TwoStepPasswordMismatch, null));
            return;
        }
        String hint = hintField.getText().toString().trim();
        TL_account.updatePasswordSettings request = new TL_account.updatePasswordSettings();
        request.new_salt = WalletKeys.randomBytes(16);
        request.new_password_hash = WalletKeys.derive(password, request.new_salt);
        request.hint = hint.isEmpty() ? null : hint;
        errorView.setText("");
        button.setLoading(true);
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            button.setLoading(false);
            if (error != null) {
                errorView.setText(error.text);
                return;
            }
            TL_account.Password state = new TL_account.Password();
            state.has_password = true;
            state.hint = request.hint;
            state.current_salt = request.new_salt;
            currentPassword = state;
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.passwordChanged, state);
            finishFragment();
        }));
    }

    /**
     * Readies a password state fresh from account.getPassword for hashing: the hash of an account
     * without a salt is taken with an empty one.
     */
    public static void initPasswordNewAlgo(TL_account.Password password) {
        if (password.current_salt == null) {
            password.current_salt = new byte[0];
        }
    }

    /**
     * The proof of {@link #enteredPassword} for {@link #currentPassword}: its PBKDF2-HMAC-SHA512
     * with the current salt.
     */
    public TLRPC.TL_inputCheckPasswordSRP getNewSrpPassword() {
        TLRPC.TL_inputCheckPasswordSRP check = new TLRPC.TL_inputCheckPasswordSRP();
        check.password_hash = WalletKeys.derive(enteredPassword, currentPassword.current_salt);
        return check;
    }

    /** The typed password went through (mode 1): the screen closes. */
    public void onCheckDone() {
        checkCallback = null;
        finishFragment();
    }

    /** The typed password was refused (mode 1): the screen shows why and waits for another. */
    public void onCheckFailed(String error) {
        button.setLoading(false);
        errorView.setText(error);
        AndroidUtilities.shakeView(2, passwordField, null);
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        if (checkCallback != null) {
            PasswordVerifier callback = checkCallback;
            checkCallback = null;
            callback.onResult(null);
        }
        if (accountState != null) {
            accountState.runAndRelease();
        }
    }

    private TextView addText(Context context, CharSequence text, int size, int colorKey) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        view.setTextColor(getThemedColor(colorKey));
        content.addView(view, LayoutHelper.createLinear(0f, 8f, 0f, 8f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private EditText addField(Context context, CharSequence hint, boolean password) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        field.setTextColor(getThemedColor(Theme.key_windowBackgroundWhiteBlackText));
        content.addView(field, LayoutHelper.createLinear(0f, 8f, 0f, 0f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    private void addButton(Context context, CharSequence text, View.OnClickListener listener) {
        button = new LoadingButton(context, getResourceProvider(), true);
        button.setText(text);
        button.setOnClickListener(listener);
        content.addView(button, LayoutHelper.createLinear(0f, 16f, 0f, 0f, ViewGroup.LayoutParams.MATCH_PARENT, 48));
    }
}
