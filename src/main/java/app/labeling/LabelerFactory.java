/*
 * Creates an ImageLabelerImpl for the given labeler options and picks its engine by the version
 * code the platform reports for the context. Each call builds a new engine and a new labeler, so
 * nothing is shared between labelers except the logger from MetricLoggers.
 */
package app.labeling;

import android.content.Context;

import com.google.android.gms.common.api.q_2;

import telemetry.MetricLogger;
import telemetry.MetricLoggers;

public final class LabelerFactory extends q_2 {

    public final sdk.SdkContext container;

    public LabelerFactory(sdk.SdkContext container) {
        super(5);
        this.container = container;
    }

    @Override
    public final Object Q0(Object options) {
        // The argument must be a LabelerOptions, or the cast throws ClassCastException.
        settings.LabelerOptions labelerOptions = (settings.LabelerOptions) options;
        Context context = container.getContext();

        platform.ServiceVersion.INSTANCE.getClass();

        LabelerEngine engine;
        // Installed versions from 204700000 on get the modern engine.
        if (platform.ServiceVersion.getVersionCode(context) >= 204700000) {
            engine = new ModernLabelerEngine(context, labelerOptions);
        } else {
            // Any version code below the threshold, including one the platform reports for an
            // absent service, gets the legacy engine.
            engine = new LegacyLabelerEngine(context, labelerOptions);
        }

        MetricLogger metricLogger = MetricLoggers.get();
        return new ImageLabelerImpl(labelerOptions, engine, metricLogger);
    }
}
