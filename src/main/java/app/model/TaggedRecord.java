package app.model;

import telemetry.a0_2;

/**
 * Copies a nested ResultHolder, a count and an extra component out of a telemetry builder, using
 * typed casts.
 */
public final class TaggedRecord {
    public final ResultHolder nested;
    public final Integer count;
    public final ExtraComponent extra;
    public TaggedRecord(a0_2 builder) {
        nested = (ResultHolder) builder.b;
        count = (Integer) builder.c;
        extra = (ExtraComponent) builder.d;
    }
}
