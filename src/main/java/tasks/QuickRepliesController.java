package tasks;

import org.telegram.messenger.UserConfig;

/** The quick replies of one account. */
public class QuickRepliesController {
    private static final QuickRepliesController[] instances = new QuickRepliesController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    private QuickRepliesController(int account) {
        currentAccount = account;
    }

    public static synchronized QuickRepliesController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new QuickRepliesController(account);
        }
        return instances[account];
    }
}
