package telemetry;

import records.LoadRecord;

/** Stands for ML Kit's load event: the labeler's options and the load's error codes. */
public final class LoadEvent {
    public final LabelerOptionsInfo options;
    public final ListSource errors;

    public LoadEvent(LoadRecord record) {
        options = record.options;
        errors = record.errors;
    }
}
