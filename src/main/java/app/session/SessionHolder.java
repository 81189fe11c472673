package app.session;

/** A media session with what listens to it (DispatchTask kind 14 tells it the session's state). */
public class SessionHolder {
    public final Object listener;

    public SessionHolder(Object listener) {
        this.listener = listener;
    }
}
