package app.model;

import app.messaging.FrameResult;

/** Stands for ML Kit's maker of a telemetry event, called when the event is logged. */
public interface ResultBuilder {
    FrameResult build();
}
