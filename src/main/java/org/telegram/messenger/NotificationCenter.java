package org.telegram.messenger;

import android.util.SparseArray;

import java.util.ArrayList;

/** Tells the screens what changed, per account or app-wide, on the UI thread. */
public class NotificationCenter {
    private static int totalEvents = 1;

    public static final int mainUserInfoChanged = totalEvents++;
    public static final int updateInterfaces = totalEvents++;
    public static final int didUpdateConnectionState = totalEvents++;
    public static final int appUpdateStateChanged = totalEvents++;
    public static final int appDidLogout = totalEvents++;
    /** The wallet's address, balance or currency rates changed. */
    public static final int walletStateUpdated = totalEvents++;
    /** The account's own TON or stars balance (sheets.BalanceProvider) changed. */
    public static final int walletBalanceUpdated = totalEvents++;
    /** The wallet's action rows (backup link, pending transfers) changed. */
    public static final int walletActionsUpdated = totalEvents++;
    /** A page of a TransactionsList arrived; the argument is the list. */
    public static final int walletTransactionsLoaded = totalEvents++;
    /** The loaded transactions changed; the argument is the TransactionsList. */
    public static final int walletTransactionsUpdated = totalEvents++;
    /** The account's two-step password state changed; the argument, if any, is the new TL_account.Password. */
    public static final int passwordChanged = totalEvents++;
    /** The wallet's connected apps changed. */
    public static final int tonConnectSessionsChanged = totalEvents++;
    /**
     * A send this device started ended: the transaction the server answered it with and its
     * WalletEngine2.SendPhase.
     */
    public static final int walletTransferEnded = totalEvents++;
    /**
     * A page of a dialog's history arrived: the dialog id, the page's MessageObjects (newest
     * first) and whether the dialog's oldest message is now loaded.
     */
    public static final int messagesDidLoad = totalEvents++;
    /** New messages came into a dialog whose history is loaded: the dialog id and the MessageObjects. */
    public static final int didReceiveNewMessages = totalEvents++;
    /** Messages of a dialog were deleted: the dialog id and the ids (an ArrayList of Integer). */
    public static final int messagesDeleted = totalEvents++;
    /** What was kept of a dialog's media (counts, shared media lists) is stale: the dialog id. */
    public static final int mediaCountsInvalidated = totalEvents++;
    /** A peer's saved gifts were (re)loaded: args are the dialog id and the gift list that loaded. */
    public static final int starUserGiftsLoaded = totalEvents++;
    public static final int G3 = starUserGiftsLoaded;
    /** Global: an animation that held back heavy work has ended; the arg is the flag it held it with. */
    public static final int startAllHeavyOperations = totalEvents++;
    public static final int j1 = startAllHeavyOperations;
    /** Global: an animation starts that heavy work should wait for; the arg is the flag it holds it with. */
    public static final int stopAllHeavyOperations = totalEvents++;
    /** Sticker or emoji sets were (re)loaded: the arg is the type of sets (5 for custom emoji packs). */
    public static final int stickersDidLoad = totalEvents++;
    public static final int w0 = stickersDidLoad;
    /** The list of recently used emoji changed. */
    public static final int recentEmojiChanged = totalEvents++;
    public static final int A0 = recentEmojiChanged;
    /** A download finished: the args are the file's name, the object it was loaded for and the File. */
    public static final int fileLoaded = totalEvents++;
    public static final int X1 = fileLoaded;
    /** A download got a part: the args are the file's name, the bytes loaded so far and the file's size (Longs). */
    public static final int fileLoadProgressChanged = totalEvents++;
    /** A download stopped without its file: the args are the file's name and whether it was cancelled (Boolean). */
    public static final int fileLoadFailed = totalEvents++;
    /** A user's full info arrived: the args are the user id and the UserFull. */
    public static final int userInfoDidLoad = totalEvents++;
    public static final int j0 = userInfoDidLoad;
    /** A group's full info arrived: the arg is the ChatFull. */
    public static final int chatInfoDidLoad = totalEvents++;
    /** The theme's colours changed: views that cache colours read them again. */
    public static final int colorsChanged = totalEvents++;
    /** An action bar entered or left its action (selection) mode. */
    public static final int actionModeStateChanged = totalEvents++;
    /** Audio playback stopped and its player was dropped: the args are the message's id and whether a next one follows. */
    public static final int playbackReset = totalEvents++;
    /** An audio message started playing: the arg is the MessageObject. */
    public static final int playbackStarted = totalEvents++;
    /** The playing audio message paused or resumed: the arg is its id. */
    public static final int playbackStateChanged = totalEvents++;
    /** The playing audio message moved on: the args are its id (Integer) and its progress (Float, 0 to 1). */
    public static final int playbackProgressChanged = totalEvents++;
    /** An upload finished: the args are the file's path and its TLRPC.InputFile. */
    public static final int fileUploaded = totalEvents++;
    public static final int T1 = fileUploaded;
    /** An upload failed: the arg is the file's path. */
    public static final int fileUploadFailed = totalEvents++;
    public static final int U1 = fileUploadFailed;
    /** An upload moved on: the args are the file's path, the bytes sent and the file's size (Longs). */
    public static final int fileUploadProgressChanged = totalEvents++;
    public static final int V1 = fileUploadProgressChanged;
    /** The topics of a forum changed or are to be loaded again: the arg is the chat's id (a Long). */
    public static final int topicsDidLoaded = totalEvents++;

    /** Obfuscated names of the events above. */
    public static final int i0 = mainUserInfoChanged;
    public static final int q = updateInterfaces;
    public static final int R4 = appUpdateStateChanged;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private static final NotificationCenter[] instances = new NotificationCenter[UserConfig.MAX_ACCOUNT_COUNT];
    private static final NotificationCenter globalInstance = new NotificationCenter(-1);

    private final int currentAccount;
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    public static synchronized NotificationCenter getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new NotificationCenter(num);
        }
        return instances[num];
    }

    public static NotificationCenter getGlobalInstance() {
        return globalInstance;
    }

    public static NotificationCenter f(int num) {
        return getInstance(num);
    }

    public static NotificationCenter e() {
        return getGlobalInstance();
    }

    public NotificationCenter(int account) {
        currentAccount = account;
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            observers.put(id, list = new ArrayList<>());
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    public void b(NotificationCenterDelegate observer, int id) {
        addObserver(observer, id);
    }

    public void c(NotificationCenterDelegate observer, int id) {
        addObserver(observer, id);
    }

    public void n(NotificationCenterDelegate observer, int id) {
        removeObserver(observer, id);
    }

    private int lastAnimationIndex;
    /** Running animations by index: the notification ids each lets through (null for none). */
    private final SparseArray<int[]> runningAnimations = new SparseArray<>();
    /** Posts held back while an animation ran, in order. */
    private final ArrayList<Runnable> heldPosts = new ArrayList<>();

    /**
     * Marks an animation as running, first ending the one at {@code oldIndex} (-1 for none). Until
     * it ends, notifications other than {@code allowedIds} wait, so observers don't relayout in its
     * middle. Returns the index to end it with {@link #j(int)}.
     */
    public int q(int[] allowedIds, int oldIndex, boolean stopHeavyOperations) {
        if (oldIndex >= 0) {
            j(oldIndex);
        }
        int index = ++lastAnimationIndex;
        runningAnimations.put(index, allowedIds != null ? allowedIds : new int[0]);
        return index;
    }

    /** Ends the animation at {@code index}; once none runs, the held notifications go out. */
    public void j(int index) {
        if (runningAnimations.indexOfKey(index) < 0) {
            return;
        }
        runningAnimations.remove(index);
        if (runningAnimations.size() == 0 && !heldPosts.isEmpty()) {
            ArrayList<Runnable> posts = new ArrayList<>(heldPosts);
            heldPosts.clear();
            for (Runnable post : posts) {
                post.run();
            }
        }
    }

    private boolean heldBack(int id) {
        for (int i = 0; i < runningAnimations.size(); i++) {
            boolean allowed = false;
            for (int allowedId : runningAnimations.valueAt(i)) {
                if (allowedId == id) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                return true;
            }
        }
        return false;
    }

    /** Tells the observers of {@code id}, on the UI thread. */
    public void postNotificationName(int id, Object... args) {
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (heldBack(id)) {
                    heldPosts.add(this);
                    return;
                }
                ArrayList<NotificationCenterDelegate> list = observers.get(id);
                if (list != null) {
                    for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
                        observer.didReceivedNotification(id, currentAccount, args);
                    }
                }
            }
        });
    }

    public void postNotification(int id, Object... args) {
        postNotificationName(id, args);
    }

    public void k(int id, Object... args) {
        postNotificationName(id, args);
    }

    /** Runs {@code runnable} once no animation holds notifications back: at once when none runs. */
    public void doOnIdle(Runnable runnable) {
        if (runningAnimations.size() == 0) {
            runnable.run();
        } else {
            heldPosts.add(runnable);
        }
    }

    public void d(Runnable runnable) {
        doOnIdle(runnable);
    }
}
