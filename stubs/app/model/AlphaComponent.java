package app.model;

/** Stands for an ML Kit telemetry message: the first field of ComponentHolder. */
public final class AlphaComponent {
}
