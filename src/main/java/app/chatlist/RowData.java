/*
 * Holds the values for one row that CommunityRowRenderer binds into a ChatListCell and compares by
 * peerId and user.
 */
package app.chatlist;

import org.telegram.tgnet.TLRPC;

public final class RowData {
    public final boolean pinned;
    public final TLRPC.User user;
    public final long peerId;

    public RowData(long peerId, TLRPC.User user, boolean pinned) {
        this.peerId = peerId;
        this.user = user;
        this.pinned = pinned;
    }
}
