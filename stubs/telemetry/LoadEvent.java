package telemetry;

import records.LoadRecord;

/**
 * Stands for ML Kit's load event, made from the labeler's options and the load's error codes.
 * Nothing reads its fields, so it keeps none.
 */
public final class LoadEvent {
    public LoadEvent(LoadRecord record) {
    }
}
