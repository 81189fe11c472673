package playerstate;

/** A player's state as a controller applies it. */
public class PlaybackState2 {
}
