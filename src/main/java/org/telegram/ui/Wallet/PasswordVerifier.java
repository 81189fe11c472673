package org.telegram.ui.Wallet;

import app.ephemeral.VisibilityToggle;
import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.PasswordHelper;
import org.telegram.messenger.PasswordOptions;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A check of the account's two-step password (account.checkPassword, with the PBKDF2-HMAC-SHA512
 * of the password and the account's salt). {@link #start} asks the server first without a
 * password: an account without one gets the password check's dialog at once, one with a password
 * gets the password screen (after account.getPassword, see PasswordCheckCallback), whose typed
 * password comes to this callback (kind 0). On success the helper completes and nextCallback gets
 * the server's answer; a wrong password keeps the screen; leaving it (null) cancels the helper;
 * another error ends the helper with it.
 */
public final class PasswordVerifier implements ResultCallback2 {
    public final int currentAccount;
    public final PasswordOptions options;
    public final SendCallback nextCallback;
    public final PasswordSetupFragment fragment;
    public final PasswordHelper helper;
    public final boolean showAsSheet;
    public final boolean allowBack;
    public final VisibilityToggle accountState;
    public final int kind;

    public PasswordVerifier(int currentAccount, PasswordOptions options, SendCallback nextCallback, PasswordSetupFragment fragment,
            PasswordHelper helper, boolean showAsSheet, boolean allowBack, VisibilityToggle accountState, int kind) {
        this.currentAccount = currentAccount;
        this.options = options;
        this.nextCallback = nextCallback;
        this.fragment = fragment;
        this.helper = helper;
        this.showAsSheet = showAsSheet;
        this.allowBack = allowBack;
        this.accountState = accountState;
        this.kind = kind;
    }

    /**
     * Starts a password check for owner's screen: the server is asked with no password. Without a
     * password set (PASSWORD_MISSING) the check's dialog explains it; with one
     * (PASSWORD_HASH_INVALID) the password screen asks for it.
     */
    public static void start(BaseFragment owner, PasswordOptions options, PasswordHelper helper, SendCallback nextCallback) {
        int currentAccount = owner.getCurrentAccount();
        VisibilityToggle accountState = new VisibilityToggle(null, 2);
        TL_account.checkPassword request = new TL_account.checkPassword();
        request.password_hash = new byte[0];
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error == null) {
                new WalletActionRunnable(helper, 0).run();
                nextCallback.run(response, null);
                return;
            }
            PasswordCheckCallback check = new PasswordCheckCallback(accountState, currentAccount, options, nextCallback, helper,
                    false, true, owner.getParentActivity(), error, owner, null);
            if ("PASSWORD_HASH_INVALID".equals(error.text)) {
                ConnectionsManager.getInstance(currentAccount).sendRequest(new TL_account.getPassword(),
                        (password, passwordError) -> AndroidUtilities.runOnUIThread(() -> check.onResult(password, passwordError)));
            } else {
                check.onResult(null, error);
                helper.finish(error.text);
            }
        }));
    }

    @Override
    public void onResult(Object object) {
        switch (kind) {
            case 0:
                String password = (String) object;
                if (password == null) {
                    accountState.runAndRelease();
                    new WalletActionRunnable(helper, 2).run();
                    return;
                }
                TL_account.checkPassword request = new TL_account.checkPassword();
                byte[] salt = fragment.currentPassword != null ? fragment.currentPassword.current_salt : null;
                request.password_hash = salt != null ? WalletKeys.derive(password, salt) : new byte[0];
                ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> checked(response, error)));
                break;
        }
    }

    /** The server's answer to a typed password. */
    private void checked(Object response, TLRPC.TL_error error) {
        if (error != null && "PASSWORD_HASH_INVALID".equals(error.text)) {
            fragment.onCheckFailed(LocaleController.getString(R.string.TwoStepPasswordWrong, null));
            return;
        }
        accountState.runAndRelease();
        fragment.onCheckDone();
        if (error == null) {
            new WalletActionRunnable(helper, 0).run();
        } else {
            helper.finish(error.text);
        }
        nextCallback.run(response, error);
    }
}
