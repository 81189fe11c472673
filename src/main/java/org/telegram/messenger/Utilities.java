package org.telegram.messenger;

import java.security.SecureRandom;

/** The app's shared dispatch queues and random source. */
public class Utilities {
    public static final SecureRandom random = new SecureRandom();

    public static final DispatchQueue networkQueue = new DispatchQueue("networkQueue");
    public static final DispatchQueue globalQueue = new DispatchQueue("globalQueue");

    /** Obfuscated names of {@link #networkQueue} and {@link #globalQueue}. */
    public static final DispatchQueue d = networkQueue;
    public static final DispatchQueue e = globalQueue;
}
