package telemetry;

/** Stands for ML Kit's telemetry event types of the image labeler. */
public enum EventType {
    ON_DEVICE_IMAGE_LABEL_LOAD,
    ON_DEVICE_IMAGE_LABEL_CLOSE,
    ON_DEVICE_IMAGE_LABEL_DETECT
}
