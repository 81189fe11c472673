package org.telegram.messenger;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** A peer linked to a community: a chat or a bot, with its dialog id. */
public class no {
    /** The chat or the user. */
    public final TLObject peer;
    public final long dialogId;

    public no(TLObject peer) {
        this.peer = peer;
        this.dialogId = peer instanceof TLRPC.User ? ((TLRPC.User) peer).id : -((TLRPC.Chat) peer).id;
    }
}
