package app.model;

/** Stands for ML Kit's telemetry image format: the format of the frame that a detector was given. */
public enum ImageFormat implements CacheSource {
    UNKNOWN_FORMAT,
    NV16,
    NV21,
    YV12,
    YUV_420_888,
    BITMAP
}
