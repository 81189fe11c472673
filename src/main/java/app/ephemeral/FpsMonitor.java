package app.ephemeral;

import android.content.Context;
import android.view.Choreographer;
import android.view.FrameMetrics;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Measures how smoothly the window draws: frames per second (from the Choreographer, see
 * FrameCallbackAdapter kind 0) and draws per second (from its draw listener, DrawListener kind 0),
 * each published once a second.
 */
public class FpsMonitor extends View {
    /** The duration of the last frame the window reported, in nanoseconds. */
    public static volatile long lastFrameDurationNanos;

    /** Whether the frame callback keeps reposting itself. */
    public final AtomicBoolean running = new AtomicBoolean();
    /** Draws counted in the current second. */
    public final AtomicInteger drawCount = new AtomicInteger();
    /** Frames counted in the current second. */
    public int frameCount;
    /** The frame time that opened the current second, 0 before the first frame. */
    public long secondStartNanos;
    /** The last published counts. */
    public int framesPerSecond;
    public int drawsPerSecond;
    /** Counts each frame; posted to the Choreographer while {@link #running}. */
    public final Choreographer.FrameCallback frameCallback = new FrameCallbackAdapter(this, 0);

    public FpsMonitor(Context context) {
        super(context);
    }

    /** Takes a frame's metrics that the window reported (FrameMetricsListener). */
    public static void onFrameMetrics(FrameMetrics frameMetrics) {
        lastFrameDurationNanos = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
