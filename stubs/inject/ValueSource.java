package inject;

/** Stand-in for a provider of Firebase Sessions' dependency graph (firebase-sessions is not served). */
public interface ValueSource {
    /** The value provided. */
    Object get();
}
