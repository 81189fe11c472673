/*
 * Bundles the labeler factory, the client factory and the metric logger that a labeling component
 * needs, fetching the logger from MetricLoggers at construction.
 */
package app.labeling;

import telemetry.MetricLogger;
import telemetry.MetricLoggers;

public final class LabelerComponent {

    public final LabelerFactory labeler;
    public final sdk.ClientFactory clientFactory;
    public final MetricLogger metricLogger;

    public LabelerComponent(LabelerFactory labeler, sdk.ClientFactory clientFactory) {
        MetricLogger metricLogger = MetricLoggers.get();

        this.labeler = labeler;
        this.clientFactory = clientFactory;
        this.metricLogger = metricLogger;
    }
}
