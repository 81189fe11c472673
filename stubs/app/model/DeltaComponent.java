package app.model;

/** Stands for an ML Kit telemetry message: the fourth field of ComponentHolder. */
public final class DeltaComponent {
}
