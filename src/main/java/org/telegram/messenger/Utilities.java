package org.telegram.messenger;

/** The app's shared dispatch queues. */
public class Utilities {
    public static final DispatchQueue networkQueue = new DispatchQueue("networkQueue");
    public static final DispatchQueue globalQueue = new DispatchQueue("globalQueue");

    /** Obfuscated names of {@link #networkQueue} and {@link #globalQueue}. */
    public static final DispatchQueue d = networkQueue;
    public static final DispatchQueue e = globalQueue;
}
