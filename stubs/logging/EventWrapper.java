package logging;

import telemetry.CodecConfig;
import telemetry.EventType;

/** Stands for ML Kit's telemetry event: its content and, once logged, its type. */
public final class EventWrapper {

    public final CodecConfig config;
    public final int kind;
    public EventType eventType;

    public EventWrapper(CodecConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
