package sessions;

import androidx.datastore.core.Serializer;

/**
 * Stand-in for Firebase Sessions' session-data serializer (firebase-sessions is not served): a
 * DataStore Serializer whose default value a new or unreadable store starts from.
 */
public interface SessionSerializer extends Serializer<Object> {
}
