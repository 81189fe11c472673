package io.sentry.protocol;

import java.util.List;

/** Stands for Sentry's SentryStackTrace (a final class): its frames, {@code c} whether it is a snapshot. */
public final class d0_2 {
    public final List<SentryStackFrame> frames;
    public Boolean c;

    public d0_2(List<SentryStackFrame> frames) {
        this.frames = frames;
    }
}
