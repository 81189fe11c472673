package sessions;

import kotlinx.coroutines.CoroutineScope;

import storage.CorruptionHandler;

/** Stand-in for the session data's DataStore in Firebase Sessions' graph (firebase-sessions is not served). */
public final class SessionStore {
    public final SessionSerializer serializer;
    public final CorruptionHandler corruptionHandler;
    public final CoroutineScope scope;
    public final FileProducer produceFile;

    public SessionStore(SessionSerializer serializer, CorruptionHandler corruptionHandler, CoroutineScope scope, FileProducer produceFile) {
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
        this.produceFile = produceFile;
    }
}
