package app.callbacks2;

import android.content.Intent;
import android.os.PowerManager;

/**
 * Stands for firebase-messaging's WakeLockHolder (not in the build): the wake lock held while a
 * wakeful intent is handled. {@code handle} is completeWakefulIntent: once the intent is handled,
 * its mark is cleared and the lock released.
 */
public final class WalletState {
    /** The extra that marks an intent started under the wake lock. */
    public static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    /** The lock held for wakeful intents, or null while none was started. */
    public static PowerManager.WakeLock wakeLock;

    private WalletState() {
    }

    public static void handle(Intent intent) {
        synchronized (WalletState.class) {
            if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
                wakeLock.release();
            }
        }
    }
}
