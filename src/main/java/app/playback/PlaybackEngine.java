package app.playback;

import analytics.EventCollector;
import app.media.ValueDispatcher;

/** A player: its events go out through {@link #analyticsCollector}, its state changes through {@link #valueDispatcher}. */
public class PlaybackEngine {
    public final EventCollector analyticsCollector = new EventCollector();
    public final ValueDispatcher valueDispatcher;

    public PlaybackEngine(ValueDispatcher valueDispatcher) {
        this.valueDispatcher = valueDispatcher;
    }
}
