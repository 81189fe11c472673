package org.telegram.messenger;

import androidx.media3.common.Player;

import mediasession.RemoteSession;
import session.SessionImpl;

/** The listener a media session puts on its player: it ties the player to the session that follows it. */
public final class AlphaComponent implements Player.Listener {
    public final SessionImpl session;
    public final RemoteSession player;

    public AlphaComponent(SessionImpl session, RemoteSession player) {
        this.session = session;
        this.player = player;
    }
}
