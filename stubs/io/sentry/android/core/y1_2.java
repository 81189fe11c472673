package io.sentry.android.core;

import cues.TimedCue;

import java.util.Comparator;

/**
 * The code's renamed comparator hub (it sits under sentry-android-core's package name), by kind:
 * 4 orders timed cues by their start time.
 */
public final class y1_2 implements Comparator<Object> {
    public final int kind;

    public y1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // kind 4, the only one the app creates: earlier start first
        return Long.compare(((TimedCue) a).startTime, ((TimedCue) b).startTime);
    }
}
