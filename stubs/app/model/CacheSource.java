package app.model;

/** The image format of a telemetry image record as CacheKey names it; {@link ImageFormat} is it. */
public interface CacheSource {
}
