/*
 * Forwards each frame metrics report to the static FpsMonitor.onFrameMetrics, ignoring the window
 * and the dropped-report count.
 */
package app.ephemeral;

import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        FpsMonitor.onFrameMetrics(frameMetrics);
    }
}
