package session;

/** Stands for media3's session lambdas; kind 0 tells the session that a controller left. */
public final class SessionRunnable implements Runnable {
    public final SessionImpl session;
    public final ControllerInfo controller;
    public final int kind;

    public SessionRunnable(SessionImpl session, ControllerInfo controller, int kind) {
        this.session = session;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                if (!session.isReleased()) {
                    session.onDisconnected(controller);
                }
        }
    }
}
