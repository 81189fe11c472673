package mediasession;

/** Stands for media3-session's legacy stub: the legacy controllers' callback and the compat session. */
public final class LegacySessionStub {
    public final LegacyControllerCallback controllerCallback;
    public final SessionCompat sessionCompat;

    public LegacySessionStub(LegacyControllerCallback controllerCallback, SessionCompat sessionCompat) {
        this.controllerCallback = controllerCallback;
        this.sessionCompat = sessionCompat;
    }
}
