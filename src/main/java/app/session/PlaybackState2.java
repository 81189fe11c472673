package app.session;

/** The controller that a playback request comes from. */
public class PlaybackState2 {
}
