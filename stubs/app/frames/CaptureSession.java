package app.frames;

import app.camera.CaptureRequest;
import app.di.ContextProvider;
import app.messaging.PreviewHolder;
import app.model.FirelogLogger;

/**
 * Stands for ML Kit's telemetry session of one client: what it was made from, and the
 * {@link #clock} whose time the frame records carry.
 */
public final class CaptureSession {
    public final ContextProvider provider;
    public final CaptureRequest request;
    public final FirelogLogger logger;
    public final PreviewHolder preview;
    public final Clock clock = new Clock();

    public CaptureSession(ContextProvider provider, CaptureRequest request, FirelogLogger logger,
            PreviewHolder preview) {
        this.provider = provider;
        this.request = request;
        this.logger = logger;
        this.preview = preview;
    }

    /** The wall clock of the session. */
    public static final class Clock {
        /** The current time in milliseconds. */
        public long now() {
            return System.currentTimeMillis();
        }
    }
}
