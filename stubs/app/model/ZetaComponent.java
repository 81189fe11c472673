package app.model;

/**
 * Stands for ML Kit's per-frame telemetry message (the sixth field of ComponentHolder), made from
 * a frame record's builder.
 */
public final class ZetaComponent {
    public final ParamsWrapper frameMetadata;
    public final CacheKey format;
    public final long time;
    public final ImmutableList probabilities;
    public final ImmutableList quads;

    public ZetaComponent(ComponentContext builder) {
        frameMetadata = builder.frameMetadata;
        format = builder.format;
        time = builder.metadata;
        probabilities = builder.probabilities;
        quads = builder.quads;
    }
}
