package telemetry;

/** Stands for ML Kit's detect event: statistics, the labeler's options and the image info. */
public final class DetectionEvent {
    public final DetectionStats stats;
    public final LabelerOptionsInfo options;
    public final ImageInfo imageInfo;

    public DetectionEvent(a0_2 builder) {
        stats = (DetectionStats) builder.b;
        options = (LabelerOptionsInfo) builder.c;
        imageInfo = (ImageInfo) builder.d;
    }
}
