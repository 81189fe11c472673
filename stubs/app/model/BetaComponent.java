package app.model;

/** Stands for an ML Kit telemetry message: the second field of ComponentHolder. */
public final class BetaComponent {
}
