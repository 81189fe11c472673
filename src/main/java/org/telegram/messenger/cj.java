package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Obfuscated name of {@link MessageObject}. */
public class cj extends MessageObject {
    public cj(int currentAccount, TLRPC.Message message) {
        super(currentAccount, message);
    }
}
