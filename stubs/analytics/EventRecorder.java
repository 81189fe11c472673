package analytics;

import events.EventData;

/** Stands for an analytics library's event recorder, handed out once its provider is set. */
public interface EventRecorder {
    /** Records the event {@code data} under {@code key} at {@code time}. */
    void record(String key, long time, EventData data);
}
