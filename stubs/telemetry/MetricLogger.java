package telemetry;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.EventWrapper;

/**
 * Stands for ML Kit's telemetry logger, whose upload service can't be had: it throttles each event
 * type to one log in 30 seconds, and what it is asked to log goes nowhere (nothing would read it).
 */
public final class MetricLogger {
    /** When each event type was last logged, in elapsed-realtime milliseconds. */
    public final Map<EventType, Long> lastLogTimes = new HashMap<>();

    private final String name;

    public MetricLogger(String name) {
        this.name = name;
    }

    /** The name of the SDK that logs. */
    public String getName() {
        return name;
    }

    /** An event type is logged at most once in 30 seconds. */
    public boolean shouldLog(EventType type, long now) {
        Long last = lastLogTimes.get(type);
        return last == null || now - last >= TimeUnit.SECONDS.toMillis(30);
    }

    /** Logs an event of the given type: without an upload service, it is dropped. */
    public void log(EventWrapper event, EventType type) {
    }

    /** Adds a detect call's duration to its summary: without an upload service, it is dropped. */
    public void logSummary(DetectionSummary summary, long duration) {
    }
}
