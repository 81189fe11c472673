package app.lifecycle;

/** A session that runs while its view is attached to a window. */
public class AttachSession {
    /** Whether the session runs now. */
    public boolean active;

    /** The view was attached: the session runs. */
    public void start() {
        active = true;
    }

    /** The view was detached: the session ends. */
    public void stop() {
        active = false;
    }
}
