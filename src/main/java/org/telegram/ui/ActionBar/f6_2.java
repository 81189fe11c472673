package org.telegram.ui.ActionBar;

/** Steps of a value that moves at an even speed toward a target, frame by frame. */
public final class f6_2 {
    private f6_2() {
    }

    /** {@code current} moved up by a frame of {@code frameMs} of a {@code durationMs} rise from 0 to 1, not past {@code target}. */
    public static float w(float frameMs, float durationMs, float current, float target) {
        return Math.min(target, current + frameMs / durationMs);
    }

    /** {@code current} moved down likewise, not past {@code target}. */
    public static float z(float frameMs, float durationMs, float current, float target) {
        return Math.max(target, current - frameMs / durationMs);
    }
}
