package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** {@link MessageObject} under the name some callers use. */
public class MessageItem extends MessageObject {
    public MessageItem(int currentAccount, TLRPC.Message message) {
        super(currentAccount, message);
    }
}
