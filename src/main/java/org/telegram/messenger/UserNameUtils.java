package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Username checks. */
public final class UserNameUtils {
    private UserNameUtils() {
    }

    /** Whether {@code user} has the username {@code username} (without "@"), ignoring case. */
    public static boolean hasUsername(String username, TLRPC.User user) {
        return user != null && user.username != null && user.username.equalsIgnoreCase(username);
    }
}
