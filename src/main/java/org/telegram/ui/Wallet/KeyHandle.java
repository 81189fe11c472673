package org.telegram.ui.Wallet;

import java.util.Arrays;

/**
 * An opened secret key of the wallet's secure storage, kept under alias; close wipes it from
 * memory. sealed holds it encrypted for the next write, once migrated.
 */
public class KeyHandle {
    public final String alias;
    public final byte[] secret;
    public byte[] sealed;

    public KeyHandle(String alias, byte[] secret) {
        this.alias = alias;
        this.secret = secret;
    }

    public void close() {
        Arrays.fill(secret, (byte) 0);
        if (sealed != null) {
            Arrays.fill(sealed, (byte) 0);
        }
    }
}
