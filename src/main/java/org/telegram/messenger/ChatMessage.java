package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Twin of {@link MessageObject}: {@code getMessageId} is getId. */
public class ChatMessage extends MessageObject {
    public ChatMessage(int currentAccount, TLRPC.Message message) {
        super(currentAccount, message);
    }

    public int getMessageId() {
        return getId();
    }
}
