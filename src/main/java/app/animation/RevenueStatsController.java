package app.animation;

import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/** The stars revenue of peers, per account, as last loaded from the server. */
public final class RevenueStatsController {
    private static final RevenueStatsController[] instances = new RevenueStatsController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private final HashMap<Long, TLRPC.TL_payments_starsRevenueStats> stats = new HashMap<>();

    private RevenueStatsController(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public static synchronized RevenueStatsController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new RevenueStatsController(account);
        }
        return instances[account];
    }

    /**
     * The revenue of {@code dialogId} as last loaded, or null before it has been; {@code reload}
     * asks the server again, and the answer replaces it.
     */
    public TLRPC.TL_payments_starsRevenueStats getRevenueStats(long dialogId, boolean reload) {
        if (reload) {
            TLRPC.TL_payments_getStarsRevenueStats req = new TLRPC.TL_payments_getStarsRevenueStats();
            req.dialog_id = dialogId;
            ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                if (response instanceof TLRPC.TL_payments_starsRevenueStats) {
                    stats.put(dialogId, (TLRPC.TL_payments_starsRevenueStats) response);
                }
            }));
        }
        return stats.get(dialogId);
    }
}
