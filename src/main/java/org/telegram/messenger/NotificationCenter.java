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
     * A page of a dialog's history arrived: the dialog id, the page's MessageObjects (newest
     * first) and whether the dialog's oldest message is now loaded.
     */
    public static final int messagesDidLoad = totalEvents++;
    /** New messages came into a dialog whose history is loaded: the dialog id and the MessageObjects. */
    public static final int didReceiveNewMessages = totalEvents++;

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

    /** Tells the observers of {@code id}, on the UI thread. */
    public void postNotificationName(int id, Object... args) {
        AndroidUtilities.runOnUIThread(() -> {
            ArrayList<NotificationCenterDelegate> list = observers.get(id);
            if (list != null) {
                for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
                    observer.didReceivedNotification(id, currentAccount, args);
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
}
