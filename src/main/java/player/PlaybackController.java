package player;

import playerstate.PlaybackState2;

/** Applies a player's state on its own thread. */
public interface PlaybackController {
    void applyState(PlaybackState2 state);
}
