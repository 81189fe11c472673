package app.model;

import telemetry.a0_2;

/**
 * Stands for ML Kit's frame metadata message, made from a builder (kind 26) of the timestamp, the
 * frame id and whether it is the last frame. Nothing reads its fields, so it keeps none.
 */
public final class ParamsWrapper {
    public ParamsWrapper(a0_2 builder) {
    }
}
