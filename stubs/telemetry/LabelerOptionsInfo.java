package telemetry;

import app.messaging.NotificationDelegate;

/**
 * Stands for ML Kit's telemetry record of the labeler's options, made from its confidence
 * threshold. Nothing reads its fields, so it keeps none.
 */
public final class LabelerOptionsInfo {
    public LabelerOptionsInfo(NotificationDelegate builder) {
    }
}
