package app.model;

import telemetry.a0_2;

/**
 * Stands for ML Kit's frame timing message (builder kind 27), made from the builder whose slots hold
 * the frame id, the elapsed time and the clock time.
 */
public final class EpsilonComponent {
    public EpsilonComponent(a0_2 builder) {
    }
}
