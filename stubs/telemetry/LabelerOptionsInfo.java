package telemetry;

import app.messaging.NotificationDelegate;

/** Stands for ML Kit's telemetry record of the labeler's options: its confidence threshold. */
public final class LabelerOptionsInfo {
    public final Object target;

    public LabelerOptionsInfo(NotificationDelegate builder) {
        target = builder.target;
    }
}
