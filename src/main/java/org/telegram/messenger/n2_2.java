package org.telegram.messenger;

/** Device flags, known by their obfuscated names only. */
public class n2_2 {
    /** Read by GrpcBackend when a slot's link goes down. */
    public static volatile boolean a;
    /** Whether this device offers passkeys through a credential manager. */
    public static volatile boolean i;

    /** Whether payments go through the server's invoices: this build has no store billing, so always. */
    public static boolean a() {
        return true;
    }
}
