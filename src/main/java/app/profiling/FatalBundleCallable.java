/*
 * Builds a fatal-event bundle stamped with the captured timestamp and sends it to the reporter's
 * event logger when called, returning null.
 */
package app.profiling;

import android.os.Bundle;

import java.util.concurrent.Callable;

import org.telegram.ui.hl0;

public final class FatalBundleCallable implements Callable {
    public final ProfilingReporter reporter;
    public final long timestamp;

    public FatalBundleCallable(ProfilingReporter profilingReporter, long j) {
        this.reporter = profilingReporter;
        this.timestamp = j;
    }

    @Override
    public final Object call() {
        // The bundle comes from hl0.f, and the timestamp is added to it under the "timestamp" key.
        Bundle bundle = hl0.f(1, "fatal");
        bundle.putLong("timestamp", this.timestamp);
        this.reporter.eventLogger.logEvent(bundle);
        return null;
    }
}
