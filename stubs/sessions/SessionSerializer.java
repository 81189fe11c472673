package sessions;

/** Stand-in for Firebase Sessions' session-data serializer (firebase-sessions is not served). */
public interface SessionSerializer {
    /** The session data a new or unreadable store starts from. */
    Object getDefaultValue();
}
