package app.model;

import telemetry.a0_2;

/**
 * Stands for ML Kit's frame timing message (builder kind 27): the frame id, the elapsed time and
 * the clock time the builder's slots hold.
 */
public final class EpsilonComponent {
    public final FirstComponent frameId;
    public final Long elapsed;
    public final Object time;

    public EpsilonComponent(a0_2 builder) {
        frameId = (FirstComponent) builder.b;
        elapsed = (Long) builder.c;
        time = builder.d;
    }
}
