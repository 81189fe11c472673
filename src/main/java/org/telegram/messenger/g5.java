package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Obfuscated name of {@link PeerUtils}. */
public final class g5 {
    private g5() {
    }

    public static long o(TLRPC.Peer peer) {
        return PeerUtils.getPeerId(peer);
    }

    public static boolean E(long dialogId) {
        return PeerUtils.isUserDialog(dialogId);
    }

    /** The name of the user or chat {@code dialogId} as {@code account} knows it. */
    public static String s(int account, long dialogId) {
        return PeerUtils.getName(MessagesController.getInstance(account).getUserOrChat(dialogId));
    }

    /** The name of the user or chat {@code dialogId} as the selected account knows it. */
    public static String t(long dialogId) {
        return PeerUtils.getDialogName(UserConfig.selectedAccount, dialogId);
    }

    public static String u(org.telegram.tgnet.TLObject peer) {
        return PeerUtils.getName(peer);
    }

    public static String l(int currentAccount, long dialogId) {
        return PeerUtils.getDialogName(currentAccount, dialogId);
    }

    public static long d(TLRPC.User user) {
        return PeerUtils.getUserId(user);
    }
}
