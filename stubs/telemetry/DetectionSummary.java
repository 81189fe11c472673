package telemetry;

import java.util.Objects;

/** Stands for ML Kit's detect summary key: options, error code and released state; equal keys are counted together. */
public final class DetectionSummary {
    public final LabelerOptionsInfo options;
    public final ErrorCode errorCode;
    public final Boolean released;

    public DetectionSummary(a0_2 builder) {
        options = (LabelerOptionsInfo) builder.d;
        errorCode = (ErrorCode) builder.b;
        released = (Boolean) builder.c;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DetectionSummary)) {
            return false;
        }
        DetectionSummary other = (DetectionSummary) o;
        return Objects.equals(options, other.options) && errorCode == other.errorCode && Objects.equals(released, other.released);
    }

    @Override
    public int hashCode() {
        return Objects.hash(options, errorCode, released);
    }
}
