package tasks;

import org.telegram.ui.Wallet.SecureStorage;
import org.telegram.ui.Wallet.StatusCallback;

/** Tells the callback, on the thread that runs it, how a storage task for the account ended (null: it went well). */
public final class StorageResultTask implements Runnable {
    public final SecureStorage storage;
    public final StatusCallback callback;
    public final long accountId;
    public final String error;

    public StorageResultTask(SecureStorage storage, StatusCallback callback, long accountId, String error) {
        this.storage = storage;
        this.callback = callback;
        this.accountId = accountId;
        this.error = error;
    }

    @Override
    public void run() {
        callback.run(error);
    }
}
