/*
 * Switches an account's secure storage between the auth-required and the plain mode. It reads the
 * index under the shared lock and stops when the index is already in the requested mode and has
 * entries. Otherwise it opens a handle for each alias, rebuilds each entry with migrateEntry, and
 * writes the entries and the index back under the lock. Handles are closed and old keys released
 * in every outcome, and the result goes to the UI thread as null for success or an error code.
 */
package org.telegram.ui.Wallet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.ui.Components.StorageIndex;
import tasks.StorageResultTask;

public final class StorageSyncTask implements Runnable {
    public final SecureStorage storage;
    public final long accountId;
    public final boolean requireAuth;
    public final StatusCallback callback;

    public StorageSyncTask(SecureStorage storage, long accountId, boolean requireAuth, StatusCallback callback) {
        this.storage = storage;
        this.accountId = accountId;
        this.requireAuth = requireAuth;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SecureStorage secureStorage = this.storage;
        long accountId = this.accountId;
        boolean requireAuth = this.requireAuth;
        StatusCallback response = this.callback;

        // Fails fast with a NullPointerException when storage is null.
        secureStorage.getClass();

        ArrayList<byte[]> oldKeys = new ArrayList<>();
        LinkedHashMap<String, KeyHandle> handles = new LinkedHashMap<>();
        String error = null;
        try {
            StorageIndex index;

            // The lock is held only to load and read; migration runs without it.
            synchronized (SecureStorage.lock) {
                secureStorage.ensureLoaded(accountId);
                index = secureStorage.readIndex();
            }

            // An empty index still takes the rewrite path, so with no entries the mode flag is
            // simply changed and the empty index is written.
            if (index.authRequired == requireAuth && !index.entries.isEmpty()) {
                // already stored in the requested mode
            } else {
                if (requireAuth) {
                    // Auth availability is checked before any entry is touched, so this failure
                    // leaves the stored index unchanged.
                    if (!SecureStorage.isAuthAvailable(secureStorage.context)) {
                        throw new StorageException("AUTH_UNAVAILABLE");
                    }
                }

                if (!index.entries.isEmpty()) {
                    // Authorizes once before opening the handles, and only when there are entries
                    // to open.
                    secureStorage.authorize(accountId, false);
                    for (String alias : index.entries.keySet()) {
                        KeyHandle handle = secureStorage.openHandle(index, alias, accountId);
                        handles.put(alias, handle);
                    }
                }

                index.authRequired = requireAuth;
                // Entries are cleared only after every handle opened, and refilled in the same
                // order because LinkedHashMap keeps insertion order.
                index.entries.clear();

                for (Map.Entry<String, KeyHandle> entry : handles.entrySet()) {
                    String alias = entry.getKey();
                    KeyHandle handle = entry.getValue();

                    // oldKeys is filled through migrateEntry and released in finally.
                    index.entries.put(alias, secureStorage.migrateEntry(index, alias, handle, oldKeys, accountId));
                }

                index.dirty = false;
                synchronized (SecureStorage.lock) {
                    // The store is loaded again under the lock because the lock was released
                    // during migration.
                    secureStorage.ensureLoaded(accountId);
                    secureStorage.writeEntries(index, handles);
                    secureStorage.writeIndex(index);
                }
            }

        } catch (Exception e) {
            FileLog.error(e);
            // A StorageException passes on its message as the code, such as "AUTH_UNAVAILABLE";
            // any other exception becomes "STORAGE_BROKEN".
            error = e instanceof StorageException ? e.getMessage() : "STORAGE_BROKEN";
        } finally {
            // Handles are closed even when opening or migration failed partway; only the ones
            // already opened are in the map.
            for (KeyHandle handle : handles.values()) {
                handle.close();
            }
            secureStorage.releaseKeys(oldKeys);
        }

        // Posted after cleanup; a null error means success.
        AndroidUtilities.runOnUiThread(new StorageResultTask(secureStorage, response, accountId, error));
    }
}
