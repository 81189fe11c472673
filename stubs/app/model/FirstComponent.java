package app.model;

/** Stands for an ML Kit telemetry value: the error code of a result, also a frame's id record. */
public final class FirstComponent {
}
