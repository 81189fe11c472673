package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** The colours of peers' names: one of seven, picked by the peer's id. */
public final class PeerColors {
    public static final int[] COLORS = {0xffcc5049, 0xffd67722, 0xff955cdb, 0xff40a920, 0xff309eba, 0xff368ad1, 0xffc7508b};

    private PeerColors() {
    }

    /** The colour of {@code user}'s name; the first colour for no user. */
    public static int getColor(TLRPC.User user) {
        return user == null ? COLORS[0] : COLORS[(int) (Math.abs(user.id) % COLORS.length)];
    }
}
