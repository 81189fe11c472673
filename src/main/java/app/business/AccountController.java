package app.business;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_account;

/** The bots connected to an account's business, loaded once ({@link #load}) into {@link #items}. */
public class AccountController {
    private static final AccountController[] instances = new AccountController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final ArrayList<TL_account.TL_connectedBot> items = new ArrayList<>();
    private boolean loading;
    private boolean loaded;

    private AccountController(int account) {
        currentAccount = account;
    }

    public static synchronized AccountController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new AccountController(account);
        }
        return instances[account];
    }

    /** Asks for the connected bots again, even when they were loaded. */
    public void reload() {
        loaded = false;
        load();
    }

    /** Asks for the connected bots, unless they were loaded or are on their way. */
    public void load() {
        if (loading || loaded) {
            return;
        }
        loading = true;
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TL_account.getConnectedBots(), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            loading = false;
            if (response instanceof TL_account.connectedBots) {
                TL_account.connectedBots bots = (TL_account.connectedBots) response;
                MessagesController.getInstance(currentAccount).putUsers(bots.users);
                items.clear();
                items.addAll(bots.connected_bots);
                loaded = true;
            }
        }));
    }
}
