package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which received media are saved to the device's gallery (obfuscated name), per account and kind
 * of chat: 1 private chats, 2 groups, 4 channels. Off unless a kind's preference is on.
 */
public class w5_2 {
    private w5_2() {
    }

    private static SharedPreferences preferences(int account) {
        return ApplicationLoader.applicationContext.getSharedPreferences("autosave" + account, Context.MODE_PRIVATE);
    }

    /** Whether media of a chat of {@code type} are saved to the gallery on {@code account}. */
    public static boolean isEnabled(int type, int account) {
        return preferences(account).getBoolean("type" + type, false);
    }

    /**
     * Whether the file of {@code source} (its message {@code messageObject}, if any) in a chat of
     * {@code type} is to be saved to the gallery on {@code account}; files a message of the user's
     * own sent are not.
     */
    public static boolean k(int type, x7_2 source, MessageObject messageObject, int account) {
        if (messageObject != null && messageObject.messageOwner != null && messageObject.messageOwner.out) {
            return false;
        }
        return isEnabled(type, account);
    }
}
