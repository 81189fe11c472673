package threads;

import android.os.Looper;

/**
 * Stand-in for Firebase Crashlytics' thread checks (firebase-crashlytics is not served): work
 * that must not run on the main thread.
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws IllegalStateException on the main thread. */
    public static void checkBackgroundThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on a main thread, was called on " + Thread.currentThread().getName() + '.');
        }
    }
}
