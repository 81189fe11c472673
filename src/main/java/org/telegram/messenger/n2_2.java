package org.telegram.messenger;

/** Device flags, known by their obfuscated names only. */
public class n2_2 {
    /** Read by GrpcBackend when a slot's link goes down. */
    public static volatile boolean a;
    /** Whether this device offers passkeys through a credential manager. */
    public static volatile boolean i;
}
