package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** A user as a profile shows them. */
public class UserData {
    public final TLRPC.User user;

    public UserData(TLRPC.User user) {
        this.user = user;
    }
}
