package org.telegram.messenger;

/** The account's storage; its queue runs storage work in order. */
public class MessagesStorage {
    private static final MessagesStorage[] instances = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final DispatchQueue storageQueue;
    /** Obfuscated name of {@link #storageQueue}. */
    public final DispatchQueue a;

    public static synchronized MessagesStorage getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new MessagesStorage(num);
        }
        return instances[num];
    }

    public static MessagesStorage a0(int num) {
        return getInstance(num);
    }

    public MessagesStorage(int instance) {
        currentAccount = instance;
        storageQueue = a = new DispatchQueue("storageQueue_" + instance);
    }
}
