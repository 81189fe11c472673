package org.telegram.messenger;

import java.io.File;

import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.SQLite.SQLitePreparedStatement;

/**
 * An account's database file, opened on first use, with the tables of bot widgets:
 * {@code widget_state} (a widget message's "local" storage) and {@code widget_heights} (the sizes
 * its frames had). Work on it runs on the account's {@link MessagesStorage#storageQueue}.
 */
public class DatabaseHolder {
    private static final DatabaseHolder[] instances = new DatabaseHolder[UserConfig.MAX_ACCOUNT_COUNT];

    public final int account;
    public final SQLiteDatabase database;

    public static synchronized DatabaseHolder getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new DatabaseHolder(account);
        }
        return instances[account];
    }

    public DatabaseHolder(int account) {
        this.account = account;
        File file = new File(ApplicationLoader.applicationContext.getFilesDir(), account == 0 ? "cache.db" : "cache" + account + ".db");
        database = new SQLiteDatabase(file.getPath());
        database.executeFast("CREATE TABLE IF NOT EXISTS widget_state(uid INTEGER, mid INTEGER, local TEXT, PRIMARY KEY(uid, mid))").stepThis().dispose();
        database.executeFast("CREATE TABLE IF NOT EXISTS widget_heights(uid INTEGER, mid INTEGER, width INTEGER, height INTEGER, anchor INTEGER, date INTEGER, PRIMARY KEY(uid, mid, width, anchor))").stepThis().dispose();
    }

    /** Reports a failed read or write; the caller goes on with what it has. */
    public void onError(Exception e) {
        FileLog.e(e);
    }

    /** Keeps a widget message's "local" storage (JSON), replacing the stored one. */
    public void saveWidgetState(long dialogId, int messageId, String local) {
        SQLitePreparedStatement state = null;
        try {
            state = database.executeFast("REPLACE INTO widget_state VALUES(?, ?, ?)");
            state.bindLong(1, dialogId);
            state.bindInteger(2, messageId);
            state.bindString(3, local);
            state.step();
        } catch (Exception e) {
            onError(e);
        } finally {
            if (state != null) {
                state.dispose();
            }
        }
    }

    /** Keeps the size a widget message's frame had at one width and theme, dated now. */
    public void saveWidgetHeight(long dialogId, int messageId, int width, int height, int anchor) {
        SQLitePreparedStatement state = null;
        try {
            state = database.executeFast("REPLACE INTO widget_heights VALUES(?, ?, ?, ?, ?, ?)");
            state.bindLong(1, dialogId);
            state.bindInteger(2, messageId);
            state.bindInteger(3, width);
            state.bindInteger(4, height);
            state.bindInteger(5, anchor);
            state.bindInteger(6, (int) (System.currentTimeMillis() / 1000));
            state.step();
        } catch (Exception e) {
            onError(e);
        } finally {
            if (state != null) {
                state.dispose();
            }
        }
    }
}
