package org.telegram.ui.Wallet;

/** {@link WalletController} under the name some callers use; its static members inherit. */
public class WalletManager extends WalletController {
    public WalletManager(int account) {
        super(account);
    }
}
