package sessions;

/** Stand-in for the time source of Firebase Sessions' settings cache (firebase-sessions is not served). */
public interface SessionIdProvider {
}
