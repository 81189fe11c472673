package org.telegram.messenger;

/** One account slot and the controllers that serve it. */
public class AccountInstance {
    private static final AccountInstance[] instances = new AccountInstance[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    /** Obfuscated name of {@link #currentAccount}. */
    public final int a;
    /** The account number of the slot, as the push code reads it; set with {@link #currentAccount}. */
    public final int accountId;

    public static synchronized AccountInstance getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new AccountInstance(num);
        }
        return instances[num];
    }

    public static AccountInstance a(int num) {
        return getInstance(num);
    }

    /** The account that serves the slot. */
    public static AccountInstance forSlot(int slot) {
        return getInstance(slot);
    }

    public AccountInstance(int instance) {
        currentAccount = a = accountId = instance;
    }
}
