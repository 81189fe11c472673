package telemetry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.EventWrapper;

/**
 * Stands for ML Kit's telemetry logger, whose upload service can't be had: it keeps the events it
 * is given, in order, and the detect summaries with their durations.
 */
public final class MetricLogger {

    /** When each event type was last logged, in elapsed-realtime milliseconds. */
    public final Map<EventType, Long> lastLogTimes = new HashMap<>();
    /** The events logged, in order. */
    public final List<EventWrapper> events = new ArrayList<>();
    /** The durations logged for each detect summary. */
    public final Map<DetectionSummary, List<Long>> summaries = new LinkedHashMap<>();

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

    /** Logs an event of the given type. */
    public synchronized void log(EventWrapper event, EventType type) {
        event.eventType = type;
        events.add(event);
    }

    /** Adds a detect call's duration to its summary. */
    public synchronized void logSummary(DetectionSummary summary, long duration) {
        summaries.computeIfAbsent(summary, k -> new ArrayList<>()).add(duration);
    }
}
