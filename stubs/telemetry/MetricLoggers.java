package telemetry;

/** Stands for ML Kit's logger registry: the one telemetry logger of the image labeling SDK. */
public final class MetricLoggers {

    private static final MetricLogger LOGGER = new MetricLogger("image-labeling");

    public static MetricLogger get() {
        return LOGGER;
    }
}
