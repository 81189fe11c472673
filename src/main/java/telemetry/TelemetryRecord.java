package telemetry;

/** A telemetry record sent to the logging service: an event name, when it happened, and its data. */
public class TelemetryRecord {
    public final String name;
    public final long timeMs;
    public final String data;

    public TelemetryRecord(String name, long timeMs, String data) {
        this.name = name;
        this.timeMs = timeMs;
        this.data = data;
    }
}
