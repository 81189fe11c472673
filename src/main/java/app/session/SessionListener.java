package app.session;

/** Asked for the items of a controller's playback request. */
public interface SessionListener {
    Object createMediaPeriod(MediaSessionHolder session, PlaybackState2 state, int periodIndex);
}
