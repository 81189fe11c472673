package app.animation;

/** A request sent on the connection of {@link #currentAccount}; DispatchTask kind 1 cancels one by its token. */
public class AccountRequest {
    public final int currentAccount;

    public AccountRequest(int currentAccount) {
        this.currentAccount = currentAccount;
    }
}
