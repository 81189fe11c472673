package app.model;

/**
 * Stands for the int encoding of firebase-encoders' protobuf field annotation as ML Kit's copy
 * names it; {@link ClassTokenEntry} always carries {@code DEFAULT}.
 */
public enum CanvasHelper {
    DEFAULT
}
