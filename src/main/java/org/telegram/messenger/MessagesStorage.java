package org.telegram.messenger;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.tgnet.TLRPC;

/** The account's storage; its queue runs storage work in order. */
public class MessagesStorage {
    private static final MessagesStorage[] instances = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final DispatchQueue storageQueue;
    /** Obfuscated name of {@link #storageQueue}. */
    public final DispatchQueue a;
    private final ConcurrentHashMap<Long, TLRPC.User> users = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, TLRPC.Chat> chats = new ConcurrentHashMap<>();

    public static synchronized MessagesStorage getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new MessagesStorage(num);
        }
        return instances[num];
    }

    public static MessagesStorage a0(int num) {
        return getInstance(num);
    }

    /** The account's database file, opened with the storage. */
    public final SQLiteDatabase database;
    /** Obfuscated name of {@link #database}. */
    public final SQLiteDatabase b;

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public MessagesStorage(int instance) {
        currentAccount = instance;
        storageQueue = a = new DispatchQueue("storageQueue_" + instance);
        database = b = new SQLiteDatabase(new java.io.File(ApplicationLoader.getFilesDirFixed(), "cache4_" + instance + ".db").getPath());
    }

    /**
     * Keeps the users and chats (either list may be null), each replacing the copy stored under its
     * id: on the storage queue when {@code useQueue} is set, else at once. Each put stands alone, so
     * {@code withTransaction} changes nothing.
     */
    public void putUsersAndChats(ArrayList<TLRPC.User> users, ArrayList<TLRPC.Chat> chats, boolean withTransaction, boolean useQueue) {
        Runnable put = () -> {
            if (users != null) {
                for (TLRPC.User user : users) {
                    this.users.put(user.id, user);
                }
            }
            if (chats != null) {
                for (TLRPC.Chat chat : chats) {
                    this.chats.put(chat.id, chat);
                }
            }
        };
        if (useQueue) {
            storageQueue.postRunnable(put);
        } else {
            put.run();
        }
    }

    public void m1(ArrayList<TLRPC.User> users, ArrayList<TLRPC.Chat> chats, boolean withTransaction, boolean useQueue) {
        putUsersAndChats(users, chats, withTransaction, useQueue);
    }
}
