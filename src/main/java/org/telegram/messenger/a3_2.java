package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** A channel that a peer selector hands back, as the boost screens take it. */
public class a3_2 {
    public final TLRPC.Chat chat;

    public a3_2(TLRPC.Chat chat) {
        this.chat = chat;
    }
}
