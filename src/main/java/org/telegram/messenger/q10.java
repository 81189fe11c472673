/*
 * Short static aliases, each forwarding its argument unchanged to one inherited UserObject helper
 * and returning that helper's result, with no checks or state of their own.
 */
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Obfuscated name of {@link UserObject}. */
public class q10 extends UserObject {
    public static String p(TLRPC.User user) {
        return getUserName(user);
    }

    public static boolean t(TLRPC.User user) {
        return isBot(user);
    }

    public static String n(TLRPC.User user) {
        return getPublicUsername(user);
    }

    public static boolean A(long id) {
        return isService(id);
    }

    public static String k(TLRPC.User user) {
        return getFirstName(user);
    }
}
