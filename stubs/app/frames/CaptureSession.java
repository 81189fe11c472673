package app.frames;

import app.camera.CaptureRequest;
import app.di.ContextProvider;
import app.messaging.PreviewHolder;
import app.model.FirelogLogger;

/**
 * Stands for ML Kit's telemetry session of one client: the context {@link #provider} it was made
 * with, and the {@link #clock} whose time the frame records carry.
 */
public final class CaptureSession {
    public final ContextProvider provider;
    public final Clock clock = new Clock();

    public CaptureSession(ContextProvider provider, CaptureRequest request, FirelogLogger logger,
            PreviewHolder preview) {
        this.provider = provider;
    }

    /** The wall clock of the session. */
    public static final class Clock {
        /** The current time in milliseconds. */
        public long now() {
            return System.currentTimeMillis();
        }
    }
}
