package org.telegram.messenger;

/** The phone-number settings of the server configuration. */
public class h0_2 {
    /** Whether the account may change its phone number (dorveno_phone_change_enabled). */
    public final boolean c;

    public h0_2(boolean c) {
        this.c = c;
    }
}
