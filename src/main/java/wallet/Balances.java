package wallet;

import money.Amount;
import money.Currency;

import sheets.BalanceProvider;

/** The account's own balance of TON or of stars as an {@link Amount}, from {@link BalanceProvider}. */
public final class Balances {
    private final BalanceProvider provider;

    private Balances(BalanceProvider provider) {
        this.provider = provider;
    }

    public static Balances getInstance(int account, boolean ton) {
        return new Balances(BalanceProvider.getInstance(account, ton));
    }

    /** The balance as last reported; zero until the server said. */
    public Amount getBalance() {
        return Amount.of(provider.getBalance().amount, provider.ton ? Currency.TON : Currency.STARS);
    }
}
