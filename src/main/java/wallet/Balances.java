package wallet;

import money.Amount;
import money.Currency;

import org.telegram.ui.Wallet.WalletController;

import sheets.BalanceProvider;

/**
 * A balance of the account as an {@link Amount}: of TON, the account's wallet's (what a top-up
 * raises, by a transfer to the wallet's address); of stars, the account's own, from
 * {@link BalanceProvider}.
 */
public final class Balances {
    private final int account;
    private final boolean ton;

    private Balances(int account, boolean ton) {
        this.account = account;
        this.ton = ton;
    }

    public static Balances getInstance(int account, boolean ton) {
        return new Balances(account, ton);
    }

    /** The balance as last reported; zero until the server said. */
    public Amount getBalance() {
        if (ton) {
            return Amount.of(WalletController.getInstance(account).getBalance(), Currency.TON);
        }
        return Amount.of(BalanceProvider.getInstance(account, false).getBalance().amount, Currency.STARS);
    }
}
