package org.telegram.messenger;

import android.text.TextUtils;

import org.telegram.tgnet.TLRPC;

/** Helpers for users. */
public class UserObject {

    /** The user's first and last name joined by a space; the username when both are empty; "" for no user. */
    /** Whether the user is a bot. */
    public static boolean isBot(TLRPC.User user) {
        return user != null && user.bot;
    }

    public static String getUserName(TLRPC.User user) {
        if (user == null) {
            return "";
        }
        String first = user.first_name == null ? "" : user.first_name.trim();
        String last = user.last_name == null ? "" : user.last_name.trim();
        String name = TextUtils.isEmpty(last) ? first : TextUtils.isEmpty(first) ? last : first + " " + last;
        if (name.isEmpty() && user.username != null) {
            return user.username;
        }
        return name;
    }

    /** The user's public username, or null when the user has none. */
    public static String getPublicUsername(TLRPC.User user) {
        if (user == null || TextUtils.isEmpty(user.username)) {
            return null;
        }
        return user.username;
    }

    /** The user's first name; the last name when it is empty; "" for no user. */
    public static String getFirstName(TLRPC.User user) {
        if (user == null) {
            return "";
        }
        String first = user.first_name == null ? "" : user.first_name.trim();
        return !first.isEmpty() ? first : user.last_name == null ? "" : user.last_name.trim();
    }

    /** Whether the id is one of the service accounts (service notifications, verification codes), whose profiles are not opened. */
    public static boolean isService(long id) {
        return id == 333000 || id == 777000 || id == 42777;
    }

    public static String p(TLRPC.User user) {
        return getUserName(user);
    }
}
