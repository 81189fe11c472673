package logging;

import telemetry.EventType;
import telemetry.MetricLogger;

/** Logs one event of an SDK on the task executor. */
public final class LogTask implements Runnable {
    public final MetricLogger logger;
    public final EventWrapper event;
    public final EventType eventType;

    public LogTask(MetricLogger logger, EventWrapper event, EventType eventType, String name, int kind) {
        this.logger = logger;
        this.event = event;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        logger.log(event, eventType);
    }
}
