package app.playback;

/** What listens to a session for a {@link PlaybackEngine}. */
public class EngineListener {
    public final PlaybackEngine engine;

    public EngineListener(PlaybackEngine engine) {
        this.engine = engine;
    }
}
