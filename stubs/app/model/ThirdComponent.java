package app.model;

/** Stands for an ML Kit telemetry message: a segmenter's options, the fourth field of ResultHolder. */
public final class ThirdComponent {
}
