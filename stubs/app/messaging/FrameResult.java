package app.messaging;

import app.core.ConfigBuilder;

/** Stands for ML Kit's logged telemetry event, made from the event that a builder holds and its kind. */
public final class FrameResult {
    public FrameResult(ConfigBuilder event, int kind) {
    }
}
