package org.telegram.ui;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Helpers for a chat's participant lists. */
public final class ParticipantsHelper {
    private ParticipantsHelper() {
    }

    /**
     * Where a participant is listed: 0 the creator, 1 an admin, 2 any other member. Anything that
     * is not a channel participant counts as a member.
     */
    public static int getRank(TLObject participant) {
        if (participant instanceof TLRPC.ChannelParticipant) {
            TLRPC.ChannelParticipant member = (TLRPC.ChannelParticipant) participant;
            return member.creator ? 0 : member.admin ? 1 : 2;
        }
        return 2;
    }
}
