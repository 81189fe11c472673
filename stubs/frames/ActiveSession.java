package frames;

/** Stands for a renderer's active session; closing it ends it. */
public final class ActiveSession {
    public boolean active = true;

    public static void close(ActiveSession session) {
        session.active = false;
    }
}
