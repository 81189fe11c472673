package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.dorveno.push.SecondaryPush;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_update;

/**
 * The account's live state: users, the newest message of each dialog, who is typing, and the
 * update sequence (pts, qts, seq, date) that incoming updates and getDifference advance.
 */
public class MessagesController {
    private static final long TYPING_TIMEOUT_MS = 6000;
    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final SharedPreferences mainPreferences;
    /** Obfuscated name of {@link #mainPreferences}. */
    public final SharedPreferences h7;
    /** The options that the server configuration sets for this account. */
    public final ServerConfig A7 = new ServerConfig();
    /** The wallet's options from the server configuration. */
    public final WalletConfig walletConfig = new WalletConfig();

    private final ConcurrentHashMap<Long, TLRPC.User> users = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, TLRPC.Chat> chats = new ConcurrentHashMap<>();
    /** The history loaded so far of each dialog the screens opened. */
    private final ConcurrentHashMap<Long, DialogHistory> histories = new ConcurrentHashMap<>();
    /** The message a dialog screen jumped to. */
    public final HighlightTracker highlightTracker = new HighlightTracker();
    public final ConcurrentHashMap<Long, TLRPC.Message> dialogMessage = new ConcurrentHashMap<>();
    /** Dialog id to the uptime at which its user was last seen typing. */
    public final ConcurrentHashMap<Long, Long> printingUsers = new ConcurrentHashMap<>();

    private int updatesPts;
    private int updatesQts;
    private int updatesSeq;
    private int updatesDate;
    private boolean gettingDifference;

    private UsernameResolver usernameResolver;

    public synchronized UsernameResolver getUsernameResolver() {
        if (usernameResolver == null) {
            usernameResolver = new UsernameResolver(currentAccount);
        }
        return usernameResolver;
    }

    public static MessagesController getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new MessagesController(num);
            }
            return instances[num];
        }
    }

    public static MessagesController s1(int num) {
        return getInstance(num);
    }

    public MessagesController(int num) {
        currentAccount = num;
        mainPreferences = h7 = ApplicationLoader.applicationContext.getSharedPreferences(
                num == 0 ? "mainconfig" : "mainconfig" + num, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getGlobalMainSettings() {
        return getInstance(0).mainPreferences;
    }

    public static SharedPreferences getMainSettings() {
        return getInstance(UserConfig.selectedAccount).mainPreferences;
    }

    public TLRPC.User getUser(long id) {
        return users.get(id);
    }

    public TLRPC.User a2(long id) {
        return getUser(id);
    }

    public void putUser(TLRPC.User user, boolean fromCache) {
        if (user != null) {
            users.put(user.id, user);
        }
    }

    public void Y3(TLRPC.User user, boolean fromCache, boolean notify) {
        putUser(user, fromCache);
    }

    public void putUsers(ArrayList<TLRPC.User> list) {
        for (TLRPC.User user : list) {
            putUser(user, false);
        }
    }

    public TLRPC.Chat getChat(long id) {
        return chats.get(id);
    }

    public void putChats(ArrayList<TLRPC.Chat> list) {
        for (TLRPC.Chat chat : list) {
            chats.put(chat.id, chat);
        }
    }

    /** A dialog's messages loaded so far, newest first, and whether a page is on its way or the oldest is in. */
    private static class DialogHistory {
        final ArrayList<MessageObject> messages = new ArrayList<>();
        boolean loading;
        boolean endReached;

        boolean has(int messageId) {
            for (MessageObject message : messages) {
                if (message.messageOwner.id == messageId) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The dialog's messages loaded so far, newest first; empty before its first page. */
    public ArrayList<MessageObject> getDialogHistory(long dialogId) {
        DialogHistory history = histories.get(dialogId);
        if (history == null) {
            return new ArrayList<>();
        }
        synchronized (history) {
            return new ArrayList<>(history.messages);
        }
    }

    /** Whether the dialog's oldest message is loaded. */
    public boolean isHistoryEndReached(long dialogId) {
        DialogHistory history = histories.get(dialogId);
        if (history == null) {
            return false;
        }
        synchronized (history) {
            return history.endReached;
        }
    }

    /**
     * Loads the next page of the dialog's history (messages.getHistory): up to count messages
     * older than those loaded, then posts {@link NotificationCenter#messagesDidLoad}. Does nothing
     * while a page is on its way or once the oldest message is in; a failed page can be asked again.
     */
    public void loadMessages(long dialogId, int count) {
        DialogHistory history = histories.computeIfAbsent(dialogId, id -> new DialogHistory());
        TLRPC.TL_messages_getHistory req = new TLRPC.TL_messages_getHistory();
        synchronized (history) {
            if (history.loading || history.endReached) {
                return;
            }
            history.loading = true;
            req.offset_id = history.messages.isEmpty() ? 0 : history.messages.get(history.messages.size() - 1).messageOwner.id;
        }
        req.peer = getInputPeer(dialogId);
        req.limit = count;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            ArrayList<MessageObject> page = new ArrayList<>();
            if (response instanceof TLRPC.messages_Messages) {
                TLRPC.messages_Messages res = (TLRPC.messages_Messages) response;
                putUsers(res.users);
                putChats(res.chats);
                for (TLRPC.Message message : res.messages) {
                    page.add(new MessageObject(currentAccount, message));
                }
            }
            boolean endReached;
            synchronized (history) {
                history.loading = false;
                if (!(response instanceof TLRPC.messages_Messages)) {
                    return;
                }
                // A message that an update put in while the page was on its way is not added twice.
                page.removeIf(message -> history.has(message.messageOwner.id));
                history.messages.addAll(page);
                history.endReached = endReached = ((TLRPC.messages_Messages) response).messages.size() < count;
            }
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.messagesDidLoad, dialogId, page, endReached);
        });
    }

    /** The peer to name the dialog by in requests: a user, or a basic group or channel by its chat. */
    private TLRPC.InputPeer getInputPeer(long dialogId) {
        if (dialogId > 0) {
            TLRPC.TL_inputPeerUser peer = new TLRPC.TL_inputPeerUser();
            peer.user_id = dialogId;
            return peer;
        }
        if (getChat(-dialogId) instanceof TLRPC.TL_channel) {
            TLRPC.TL_inputPeerChannel peer = new TLRPC.TL_inputPeerChannel();
            peer.channel_id = -dialogId;
            return peer;
        }
        TLRPC.TL_inputPeerChat peer = new TLRPC.TL_inputPeerChat();
        peer.chat_id = -dialogId;
        return peer;
    }

    /** Puts a message that an update brought into its dialog's loaded history and tells the screens. */
    private void addToHistory(TLRPC.Message message) {
        long dialogId = MessageObject.getDialogId(message);
        DialogHistory history = histories.get(dialogId);
        if (history == null) {
            return;
        }
        MessageObject messageObject = new MessageObject(currentAccount, message);
        synchronized (history) {
            if (history.has(message.id)) {
                return;
            }
            history.messages.add(0, messageObject);
        }
        ArrayList<MessageObject> added = new ArrayList<>();
        added.add(messageObject);
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.didReceiveNewMessages, dialogId, added);
    }

    public synchronized int getPts() {
        return updatesPts;
    }

    /** Applies updates from the server, asking for the difference when a pts gap shows. */
    public void processUpdates(TLRPC.Updates updates, boolean fromQueue) {
        putUsers(updates.users);
        putChats(updates.chats);
        ArrayList<TLRPC.Update> list = new ArrayList<>(updates.updates);
        if (updates.update != null) {
            list.add(updates.update);
        }
        for (TLRPC.Update update : list) {
            if (update instanceof TL_update.TL_updateNewMessage) {
                TL_update.TL_updateNewMessage newMessage = (TL_update.TL_updateNewMessage) update;
                if (!acceptPts(newMessage.pts, newMessage.pts_count)) {
                    getDifference();
                    return;
                }
                putMessage(newMessage.message);
                addToHistory(newMessage.message);
            } else if (update instanceof TL_update.TL_updateChannelTooLong) {
                getDifference();
            } else if (update instanceof TL_update.TL_updateUserTyping) {
                printingUsers.put(((TL_update.TL_updateUserTyping) update).user_id, SystemClock.elapsedRealtime());
            }
        }
        synchronized (this) {
            if (updates.date != 0) {
                updatesDate = updates.date;
            }
            if (updates.seq != 0) {
                updatesSeq = updates.seq;
            }
        }
    }

    public void P3(TLRPC.Updates updates, boolean fromQueue) {
        processUpdates(updates, fromQueue);
    }

    private synchronized boolean acceptPts(int pts, int ptsCount) {
        if (updatesPts != 0 && updatesPts + ptsCount != pts) {
            return pts <= updatesPts;
        }
        updatesPts = pts;
        return true;
    }

    private void putMessage(TLRPC.Message message) {
        TLRPC.Peer peer = message.peer_id;
        long dialogId = peer.user_id != 0 ? peer.user_id : peer.chat_id != 0 ? -peer.chat_id : -peer.channel_id;
        TLRPC.Message last = dialogMessage.get(dialogId);
        if (last == null || last.id < message.id) {
            dialogMessage.put(dialogId, message);
        }
    }

    /** Fetches what was missed: the state first, when none is known yet, else the difference. */
    public void getDifference() {
        synchronized (this) {
            if (gettingDifference) {
                return;
            }
            gettingDifference = true;
        }
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        if (getPts() == 0) {
            connectionsManager.sendRequest(new TLRPC.TL_updates_getState(), (response, error) -> {
                if (response instanceof TLRPC.TL_updates_state) {
                    applyState((TLRPC.TL_updates_state) response);
                }
                finishDifference();
            });
            return;
        }
        TLRPC.TL_updates_getDifference req = new TLRPC.TL_updates_getDifference();
        synchronized (this) {
            req.pts = updatesPts;
            req.qts = updatesQts;
            req.date = updatesDate;
        }
        connectionsManager.sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC.updates_Difference) {
                TLRPC.updates_Difference difference = (TLRPC.updates_Difference) response;
                for (TLRPC.Message message : difference.new_messages) {
                    putMessage(message);
                    addToHistory(message);
                }
                synchronized (this) {
                    updatesDate = difference.date;
                    updatesSeq = difference.seq;
                }
            }
            finishDifference();
        });
    }

    public void X0() {
        getDifference();
    }

    /** Catches the dialogs up with the server: fetches what was missed since the last sync. */
    public void syncDialogs() {
        getDifference();
    }

    private synchronized void applyState(TLRPC.TL_updates_state state) {
        updatesPts = state.pts;
        updatesQts = state.qts;
        updatesSeq = state.seq;
        updatesDate = state.date;
    }

    private synchronized void finishDifference() {
        gettingDifference = false;
    }

    /** The once-a-second tick: typing shown longer than its timeout ends. */
    public void updateTimerProc() {
        long now = SystemClock.elapsedRealtime();
        printingUsers.values().removeIf(since -> now - since > TYPING_TIMEOUT_MS);
    }

    /** Signs the account out: the server session, the user and what was kept of it. */
    public void performLogout(int type) {
        // The second push lane drops the slot's token while the session stands; after a logout
        // that the server forced (type 0) there is no session left to ask with.
        SecondaryPush.onLogout(currentAccount, type == 1);
        ConnectionsManager.getInstance(currentAccount).cleanup(true);
        UserConfig.getInstance(currentAccount).clearConfig();
        users.clear();
        chats.clear();
        histories.clear();
        dialogMessage.clear();
        printingUsers.clear();
        synchronized (this) {
            updatesPts = updatesQts = updatesSeq = updatesDate = 0;
        }
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.appDidLogout);
    }

    public void B3(int type) {
        performLogout(type);
    }
}
