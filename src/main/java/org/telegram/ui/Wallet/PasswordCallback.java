package org.telegram.ui.Wallet;

import org.telegram.messenger.s10;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;

/**
 * The answer to account.getPassword, by kind; 7 is the wallet home: it learns whether the account
 * has a password, which decides the protect banner.
 */
public class PasswordCallback implements s10<TL_account.Password, TLRPC.TL_error> {
    public final WalletFragment fragment;
    public final int kind;

    public PasswordCallback(WalletFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void a(TL_account.Password password, TLRPC.TL_error error) {
        if (kind != 7 || password == null) {
            return;
        }
        fragment.passwordLoaded = true;
        fragment.hasPassword = password.has_password;
        if (fragment.listView != null) {
            fragment.listView.adapter.update(true);
        }
    }
}
