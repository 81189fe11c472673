package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;

/** The signed-in user of each account slot, kept in the slot's preferences. */
public class UserConfig {
    public static final int MAX_ACCOUNT_COUNT = 4;
    public static volatile int selectedAccount;
    /** Obfuscated name of {@link #selectedAccount}; the two are set together. */
    public static volatile int t0;

    private static final UserConfig[] instances = new UserConfig[MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    private long clientUserId;
    /** Obfuscated name of {@link #clientUserId}; the two are set together. */
    public long n;
    private TLRPC.User currentUser;
    /** Whether this account's push token is registered with the server. */
    public boolean d;
    /** The account's temporary password (account.getTmpPassword), kept with the config; null when none was fetched. */
    public volatile TL_account.tmpPassword tmpPassword;
    /** When this slot's user signed in (ms since the epoch); accounts are listed by it, oldest first. */
    public long timestamp;

    public static UserConfig getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new UserConfig(num);
                instances[num].loadConfig();
            }
            return instances[num];
        }
    }

    public static UserConfig i(int num) {
        return getInstance(num);
    }

    /** The signed-in account slots, oldest sign-in first (the SortComparator's default order). */
    public static java.util.ArrayList<Integer> getActivatedAccounts() {
        java.util.ArrayList<Integer> accounts = new java.util.ArrayList<>();
        for (int num = 0; num < MAX_ACCOUNT_COUNT; num++) {
            if (getInstance(num).isClientActivated()) {
                accounts.add(num);
            }
        }
        accounts.sort(new org.telegram.ui.ActionBar.SortComparator(-1));
        return accounts;
    }

    public UserConfig(int instance) {
        currentAccount = instance;
    }

    private SharedPreferences preferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("userconfig" + currentAccount, Context.MODE_PRIVATE);
    }

    private synchronized void loadConfig() {
        SharedPreferences preferences = preferences();
        clientUserId = n = preferences.getLong("clientUserId", 0);
        d = preferences.getBoolean("registeredForPush", false);
        timestamp = preferences.getLong("timestamp", 0);
        String user = preferences.getString("user", null);
        if (user != null) {
            SerializedData data = new SerializedData(Base64.decode(user, Base64.DEFAULT));
            currentUser = TLRPC.User.TLdeserialize(data, data.readInt32(false), false);
        }
        String tmp = preferences.getString("tmpPassword", null);
        if (tmp != null) {
            SerializedData data = new SerializedData(Base64.decode(tmp, Base64.DEFAULT));
            tmpPassword = TL_account.tmpPassword.TLdeserialize(data, data.readInt32(false), false);
        }
    }

    /** The preferences the account's config is kept in; other account-wide marks go there too. */
    public SharedPreferences k() {
        return preferences();
    }

    public synchronized void saveConfig(boolean withFile) {
        SharedPreferences.Editor editor = preferences().edit().putLong("clientUserId", clientUserId).putBoolean("registeredForPush", d)
                .putLong("timestamp", timestamp);
        if (currentUser != null) {
            SerializedData data = new SerializedData();
            currentUser.serializeToStream(data);
            editor.putString("user", Base64.encodeToString(data.toByteArray(), Base64.DEFAULT));
        } else {
            editor.remove("user");
        }
        if (tmpPassword != null) {
            SerializedData data = new SerializedData();
            tmpPassword.serializeToStream(data);
            editor.putString("tmpPassword", Base64.encodeToString(data.toByteArray(), Base64.DEFAULT));
        } else {
            editor.remove("tmpPassword");
        }
        editor.commit();
    }

    public synchronized void v(boolean withFile) {
        saveConfig(withFile);
    }

    public synchronized boolean isClientActivated() {
        return currentUser != null;
    }

    public boolean p() {
        return isClientActivated();
    }

    public synchronized long getClientUserId() {
        return clientUserId;
    }

    public long e() {
        return getClientUserId();
    }

    public synchronized TLRPC.User getCurrentUser() {
        return currentUser;
    }

    public TLRPC.User f() {
        return getCurrentUser();
    }

    public synchronized void setCurrentUser(TLRPC.User user) {
        if (currentUser == null || currentUser.id != user.id) {
            timestamp = System.currentTimeMillis();
        }
        currentUser = user;
        clientUserId = n = user.id;
    }

    public void w(TLRPC.User user) {
        setCurrentUser(user);
    }

    /** Signs the slot out: forgets the user and writes that down. */
    public synchronized void clearConfig() {
        currentUser = null;
        clientUserId = n = 0;
        d = false;
        timestamp = 0;
        tmpPassword = null;
        saveConfig(true);
    }

    /** Whether the signed-in user has the paid subscription. */
    public boolean isPremium() {
        TLRPC.User user = getCurrentUser();
        return user != null && user.premium;
    }

    public boolean q() {
        return isPremium();
    }
}
