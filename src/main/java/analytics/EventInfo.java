package analytics;

/** When a playback event happened: the device's uptime, in milliseconds. */
public final class EventInfo {
    public final long realtimeMs;

    public EventInfo(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
