package telemetry;

/**
 * Stands for ML Kit's detect call statistics, made from the duration, error code and the labeler's
 * state. Nothing reads its fields, so it keeps none.
 */
public final class DetectionStats {
    public DetectionStats(DataHolder builder) {
    }
}
