package app.model;

/**
 * Stands for ML Kit's builder of a frame's telemetry record (kind 4): its metadata, image format,
 * clock time, the detector's probabilities and the feature boxes.
 */
public final class ComponentContext {
    public ParamsWrapper frameMetadata;
    public CacheKey format;
    public long metadata;
    public ImmutableList probabilities;
    public ImmutableList quads;

    public ComponentContext(int kind, boolean unused) {
    }
}
