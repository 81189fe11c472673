package org.telegram.messenger;

/** Obfuscated name of {@link MessagesStorage}. */
public class rr extends MessagesStorage {
    public rr(int instance) {
        super(instance);
    }
}
