package app.model;

import telemetry.a0_2;

/**
 * Stands for ML Kit's frame metadata message (builder kind 26): the timestamp, the frame id and
 * whether it is the last frame.
 */
public final class ParamsWrapper {
    public final Long timestamp;
    public final FirstComponent frameId;
    public final Boolean last;

    public ParamsWrapper(a0_2 builder) {
        timestamp = (Long) builder.b;
        frameId = (FirstComponent) builder.c;
        last = (Boolean) builder.d;
    }
}
