package org.telegram.messenger;

import androidx.collection.LongSparseArray;

import collection.LongKeyMap;

/**
 * The forum topics of the account's chats, as far as they were loaded: per chat id, the topics
 * ({@link #a}), the loading marks ({@link #b}), the last read positions ({@link #d}) and the
 * pending reloads ({@link #h_2}).
 */
public class h00 {
    public final int currentAccount;
    public final LongKeyMap a = new LongKeyMap();
    public final LongKeyMap b = new LongKeyMap();
    public final LongSparseArray<Object> d = new LongSparseArray<>();
    public final LongKeyMap h_2 = new LongKeyMap();

    public h00(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    /**
     * Loads the topics of chat {@code chatId} again from {@code offset}; they ride on the chat's
     * full info. {@code force} asks the server even when some are held.
     */
    public void n(int offset, long chatId, boolean force) {
        if (force || a.get(chatId) == null) {
            h_2.put(chatId, Boolean.TRUE);
            getMessagesController().loadFullChat(chatId);
        }
    }

    /** The topics of chat {@code chatId} changed; {@code notify} tells the screens. */
    public void y(long chatId, boolean notify) {
        if (notify) {
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.topicsDidLoaded, chatId);
        }
    }
}
