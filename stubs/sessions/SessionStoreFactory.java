package sessions;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;

import storage.CorruptionHandler;

/** Twin of DataStore's DataStoreFactory where Firebase Sessions' graph uses it: it hands on to the served factory. */
public final class SessionStoreFactory {
    private SessionStoreFactory() {
    }

    /** The session data's store: its serializer, corruption handler, scope and file. */
    public static DataStore<Object> create(SessionSerializer serializer, CorruptionHandler corruptionHandler, CoroutineScope scope, FileProducer produceFile) {
        return DataStoreFactory.INSTANCE.create(serializer, corruptionHandler.handler, Collections.emptyList(), scope, produceFile);
    }
}
