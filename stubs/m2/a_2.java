package m2;

/** Stands for media3's AnalyticsListener.EventTime (a final class): when a player event happened. */
public final class a_2 {
    /** The device's elapsed realtime of the event in milliseconds. */
    public final long realtimeMs;

    public a_2(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
