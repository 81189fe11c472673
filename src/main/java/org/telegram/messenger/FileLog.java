/*
 * Sends the app's log lines to Android's log under the single tag TAG. Every method ends in d, w
 * or e, which pass the text, and any throwable with its stack trace, to Log at debug, warning or
 * error level; the other names only forward to these three.
 */
package org.telegram.messenger;

import android.util.Log;

/** The app's log: debug, warning and error lines under one tag. */
public class FileLog {
    private static final String TAG = "pelnerio";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable e) {
        // Without a message, the throwable is logged under an empty text, so its stack trace
        // carries everything.
        Log.e(TAG, "", e);
    }

    public static void e(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void debug(String message) {
        d(message);
    }

    public static void log(String message) {
        d(message);
    }

    public static void warning(String message) {
        w(message);
    }

    public static void error(String message, Throwable e) {
        e(message, e);
    }

    public static void error(Throwable e) {
        e(e);
    }

    public static void logException(Throwable e) {
        e(e);
    }

    public static void logError(Throwable e) {
        e(e);
    }

    public static void b(String message) {
        d(message);
    }

    /**
     * Unlike b, this logs at warning level, not debug.
     */
    public static void l(String message) {
        w(message);
    }

    public static void g(Throwable e) {
        e(e);
    }
}
