package mediasession;

import androidx.media3.common.Player;

/** Stands for media3-session's player wrapper: the player and the position snapshots the session sends. */
public interface RemoteSession extends Player {
    /** The position as the session sends it to controllers. */
    Object createSessionPositionInfo();

    Player.PositionInfo createPositionInfo();
}
