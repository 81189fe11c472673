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

    public static String u(org.telegram.tgnet.TLObject peer) {
        return PeerUtils.getName(peer);
    }
}
