package org.telegram.ui.Wallet;

/** {@link WalletController} under the name some callers use; its static members inherit. */
public class WalletManager extends WalletController {
    public WalletManager(int account) {
        super(account);
    }

    /** The account's wallet under this name: {@link WalletController#getInstance(int)} makes it as one. */
    public static WalletManager getInstance(int account) {
        return (WalletManager) WalletController.getInstance(account);
    }
}
