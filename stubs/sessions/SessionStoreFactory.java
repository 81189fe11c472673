package sessions;

import kotlinx.coroutines.CoroutineScope;

import storage.CorruptionHandler;

/** Stand-in for DataStore's DataStoreFactory where Firebase Sessions' graph uses it (firebase-sessions is not served). */
public final class SessionStoreFactory {
    private SessionStoreFactory() {
    }

    /** The session data's store: its serializer, corruption handler, scope and file. */
    public static SessionStore create(SessionSerializer serializer, CorruptionHandler corruptionHandler, CoroutineScope scope, FileProducer produceFile) {
        return new SessionStore(serializer, corruptionHandler, scope, produceFile);
    }
}
