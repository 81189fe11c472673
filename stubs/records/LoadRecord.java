package records;

import telemetry.LabelerOptionsInfo;
import telemetry.ListSource;

/** Stands for ML Kit's builder of a load event: the labeler's options and the load's error codes. */
public final class LoadRecord {
    public LabelerOptionsInfo options;
    public ListSource errors;

    public LoadRecord(int kind, boolean unused) {
    }
}
