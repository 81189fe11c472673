package app.builders;

/**
 * Stands for ML Kit's builder of an image's telemetry record, which {@link app.model.CacheKey} reads:
 * the image format ({@code source}) and its allocation size in bytes ({@code index}).
 */
public class CacheKeyBuilder {
    public Object source;
    public Object index;

    public CacheKeyBuilder(int kind, boolean unused) {
    }
}
