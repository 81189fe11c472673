package app.messaging;

import app.core.ConfigBuilder;

/** Stands for ML Kit's logged telemetry event: the event that a builder holds, and its kind. */
public final class FrameResult {
    public final ConfigBuilder event;
    public final int kind;

    public FrameResult(ConfigBuilder event, int kind) {
        this.event = event;
        this.kind = kind;
    }
}
