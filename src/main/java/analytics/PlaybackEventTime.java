package analytics;

/** When a playback event happened: the wall-clock time and the position in the media, in ms. */
public class PlaybackEventTime {
    public final long realtimeMs;
    public final long positionMs;

    public PlaybackEventTime(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
