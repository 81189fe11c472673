package tasks;

import org.telegram.messenger.UserConfig;

/** The quick replies of one account. */
public class QuickRepliesController {
    private static final QuickRepliesController[] instances = new QuickRepliesController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    private QuickRepliesController(int account) {
        currentAccount = account;
    }

    /** The account's quick replies, as last loaded. */
    public final java.util.ArrayList<QuickReply> replies = new java.util.ArrayList<>();

    /** Gives the quick reply {@code id} the name {@code name}, keeping its messages. */
    public void rename(int id, String name) {
        for (int i = 0; i < replies.size(); i++) {
            QuickReply old = replies.get(i);
            if (old.id == id) {
                QuickReply renamed = new QuickReply(id, name);
                renamed.messageIds.addAll(old.messageIds);
                replies.set(i, renamed);
                return;
            }
        }
    }

    public static synchronized QuickRepliesController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new QuickRepliesController(account);
        }
        return instances[account];
    }
}
