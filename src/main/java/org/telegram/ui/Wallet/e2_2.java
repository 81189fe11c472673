package org.telegram.ui.Wallet;

import org.telegram.messenger.FileLog;

/** Obfuscated: the wallet's log. */
public class e2_2 {
    /** Logs a failure of the wallet step named by tag. */
    public static void m(String tag, String message) {
        FileLog.e("wallet " + tag + ": " + message);
    }
}
