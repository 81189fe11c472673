package telemetry;

/**
 * Stands for ML Kit's detect event, made from the statistics, the labeler's options and the image
 * info. Nothing reads its fields, so it keeps none.
 */
public final class DetectionEvent {
    public DetectionEvent(a0_2 builder) {
    }
}
