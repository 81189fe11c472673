package logging;

import telemetry.CodecConfig;

/**
 * Stands for ML Kit's telemetry event, made from its content; the upload that would read the
 * content can't be had, so nothing of it is kept.
 */
public final class EventWrapper {
    public EventWrapper(CodecConfig config, int kind) {
    }
}
