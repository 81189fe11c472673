package storage;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.jvm.functions.Function1;

/**
 * Twin of DataStore's ReplaceFileCorruptionHandler (final there) under the name Firebase Sessions'
 * graph makes it: it holds the served handler. The int is the code's kind for the merged class.
 */
public final class CorruptionHandler {
    public final ReplaceFileCorruptionHandler<Object> handler;

    public CorruptionHandler(Function1<? super CorruptionException, Object> produceNewData, int kind) {
        handler = new ReplaceFileCorruptionHandler<>(produceNewData);
    }
}
