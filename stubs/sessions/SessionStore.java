package sessions;

import coroutine.Scopes;

import storage.CorruptionHandler;

/** Stand-in for the session data's DataStore in Firebase Sessions' graph (firebase-sessions is not served). */
public final class SessionStore {
    public final SessionSerializer serializer;
    public final CorruptionHandler corruptionHandler;
    public final Scopes scope;
    public final FileProducer produceFile;

    public SessionStore(SessionSerializer serializer, CorruptionHandler corruptionHandler, Scopes scope, FileProducer produceFile) {
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
        this.produceFile = produceFile;
    }
}
