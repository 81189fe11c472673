package telemetry;

/** Stands for ML Kit's detect call statistics: duration, error code and the labeler's state. */
public final class DetectionStats {
    public final long duration;
    public final ErrorCode errorCode;
    public final boolean released;
    public final boolean enabled;
    public final boolean available;

    public DetectionStats(DataHolder builder) {
        duration = builder.duration;
        errorCode = builder.errorCode;
        released = builder.released;
        enabled = builder.enabled;
        available = builder.available;
    }
}
