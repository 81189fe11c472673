package sheets;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_stars;

/**
 * The account's own balance (held by the messenger, not a wallet) of TON or of stars, as the
 * server last reported it (stars.getBalance). A new figure tells the screens
 * walletBalanceUpdated, and walletActionsUpdated since the wallet's action rows show it.
 */
public class BalanceProvider {

    private static final BalanceProvider[][] instances = new BalanceProvider[UserConfig.MAX_ACCOUNT_COUNT][2];

    public static synchronized BalanceProvider getInstance(int account, boolean ton) {
        int kind = ton ? 1 : 0;
        if (instances[account][kind] == null) {
            instances[account][kind] = new BalanceProvider(account, ton);
        }
        return instances[account][kind];
    }

    public final int account;
    public final boolean ton;
    private TL_stars.StarsAmount balance;
    private int requestId;

    public BalanceProvider(int account, boolean ton) {
        this.account = account;
        this.ton = ton;
    }

    /** The balance (for TON in nanotons); zero until the server said, and asks it the first time. */
    public TL_stars.StarsAmount getBalance() {
        if (balance == null) {
            load();
            return new TL_stars.StarsAmount();
        }
        return balance;
    }

    /** Asks the server for the balance, unless a request is out. */
    public void load() {
        if (requestId != 0) {
            return;
        }
        TL_stars.getBalance request = new TL_stars.getBalance();
        request.ton = ton;
        requestId = ConnectionsManager.getInstance(account).sendRequest(request,
                (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    requestId = 0;
                    if (response instanceof TL_stars.StarsAmount) {
                        TL_stars.StarsAmount amount = (TL_stars.StarsAmount) response;
                        boolean changed = balance == null || balance.amount != amount.amount;
                        balance = amount;
                        if (changed) {
                            NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletActionsUpdated);
                            NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletBalanceUpdated);
                        }
                    }
                }));
    }
}
