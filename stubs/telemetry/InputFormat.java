package telemetry;

/** Stands for ML Kit's telemetry image formats. */
public enum InputFormat {
    UNKNOWN_FORMAT,
    BITMAP,
    NV21,
    YUV_420_888,
    YV12,
    NV16
}
