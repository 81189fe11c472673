package app.model;

/** Stands for an ML Kit telemetry message: the third field of TaggedRecord. */
public final class ExtraComponent {
}
