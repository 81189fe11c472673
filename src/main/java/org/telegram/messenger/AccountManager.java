package org.telegram.messenger;

/** One account slot's manager: the queue that the slot's work runs on, in order. */
public class AccountManager {
    private static final AccountManager[] accounts = new AccountManager[UserConfig.MAX_ACCOUNT_COUNT];

    public final int slot;
    /** The account's own queue, its storage queue: work posted here runs after what is already queued for the account. */
    public final TaskQueue queue;

    public static synchronized AccountManager getAccount(int slot) {
        if (accounts[slot] == null) {
            accounts[slot] = new AccountManager(slot);
        }
        return accounts[slot];
    }

    private AccountManager(int slot) {
        this.slot = slot;
        queue = MessagesStorage.getInstance(slot).storageQueue;
    }
}
