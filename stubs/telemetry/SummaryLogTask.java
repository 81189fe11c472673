package telemetry;

/** Logs one detect call's summary and duration on the task executor. */
public final class SummaryLogTask implements Runnable {

    public final MetricLogger logger;
    public final DetectionSummary summary;
    public final long duration;

    public SummaryLogTask(MetricLogger logger, DetectionSummary summary, long duration) {
        this.logger = logger;
        this.summary = summary;
        this.duration = duration;
    }

    @Override
    public void run() {
        logger.logSummary(summary, duration);
    }
}
