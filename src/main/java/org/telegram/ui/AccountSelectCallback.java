package org.telegram.ui;

/** Hands the account picked in the account dialog to its screen. */
public class AccountSelectCallback {
    public final AccountFragment fragment;

    public AccountSelectCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    public void onAccountSelected(int account) {
        fragment.selectedAccount = account;
    }
}
