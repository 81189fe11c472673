package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Dialog ids of peers: a user's id is positive, a chat's or channel's is its id negated. */
public final class PeerUtils {
    private PeerUtils() {
    }

    public static long getPeerId(TLRPC.Peer peer) {
        if (peer.user_id != 0) {
            return peer.user_id;
        }
        return peer.chat_id != 0 ? -peer.chat_id : -peer.channel_id;
    }

    /** The dialog id of an input peer: a user's id, a chat's or channel's negated; 0 for the account itself. */
    public static long getPeerId(TLRPC.InputPeer peer) {
        if (peer instanceof TLRPC.TL_inputPeerUser) {
            return ((TLRPC.TL_inputPeerUser) peer).user_id;
        }
        if (peer instanceof TLRPC.TL_inputPeerChat) {
            return -((TLRPC.TL_inputPeerChat) peer).chat_id;
        }
        if (peer instanceof TLRPC.TL_inputPeerChannel) {
            return -((TLRPC.TL_inputPeerChannel) peer).channel_id;
        }
        return 0;
    }

    /** Whether a dialog id names no peer (0), so a selection keeps it whatever its peers are. */
    public static boolean isReservedId(long dialogId) {
        return dialogId == 0;
    }

    /** Whether a dialog id is an encrypted (secret) chat's: those ids carry bit 62 and are positive. */
    public static boolean isEncryptedDialog(long dialogId) {
        return (dialogId & 0x4000000000000000L) != 0 && dialogId > 0;
    }

    /** Whether a dialog id is a user's. */
    public static boolean isUserDialog(long dialogId) {
        return dialogId > 0 && !isEncryptedDialog(dialogId);
    }

    /** The name of the user or the title of the chat of {@code dialogId}, as the account knows it; "" when unknown. */
    public static String getDialogName(int currentAccount, long dialogId) {
        return getName(MessagesController.getInstance(currentAccount).getUserOrChat(dialogId));
    }

    /** The chat's title, "" for none. */
    public static String getTitle(TLRPC.Chat chat) {
        return chat != null ? chat.title : "";
    }

    /** The user's id, 0 for none. */
    public static long getUserId(TLRPC.User user) {
        return user != null ? user.id : 0;
    }

    /** The name of a user (first and last) or the title of a chat; "" for anything else. */
    public static String getName(org.telegram.tgnet.TLObject peer) {
        if (peer instanceof TLRPC.User) {
            return UserObject.getUserName((TLRPC.User) peer);
        }
        if (peer instanceof TLRPC.Chat) {
            return ((TLRPC.Chat) peer).title;
        }
        return "";
    }
}
