package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** A message as the screens show it. */
public class MessageObject {
    public final int currentAccount;
    public final TLRPC.Message messageOwner;

    public MessageObject(int currentAccount, TLRPC.Message message) {
        this.currentAccount = currentAccount;
        this.messageOwner = message;
    }
}
