package org.telegram.messenger;

import android.text.TextUtils;

import org.telegram.tgnet.TLRPC;

/** {@link UserObject} under the name that lists of users call for names. */
public class UserNames extends UserObject {

    /** The user's first and last name, as {@link #getUserName}. */
    public static String getName(TLRPC.User user) {
        return getUserName(user);
    }

    /** The name to show for the user: with {@code shortName}, the first name alone when there is one. */
    public static String getDisplayName(TLRPC.User user, boolean shortName) {
        if (shortName && user != null && !TextUtils.isEmpty(user.first_name)) {
            return user.first_name.trim();
        }
        return getUserName(user);
    }
}
