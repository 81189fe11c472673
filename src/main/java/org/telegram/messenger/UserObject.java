package org.telegram.messenger;

import android.text.TextUtils;

import org.telegram.tgnet.TLRPC;

/** Helpers for users. */
public class UserObject {

    /** The user's first and last name joined by a space; the username when both are empty; "" for no user. */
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
}
