package storage;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for DataStore's ReplaceFileCorruptionHandler where Firebase Sessions' graph makes one
 * (firebase-sessions is not served): a corrupt store is replaced by what {@code produceNewData}
 * gives. The int is the code's kind for the merged class.
 */
public final class CorruptionHandler {
    public final Function1<Object, Object> produceNewData;
    public final int kind;

    public CorruptionHandler(Function1<Object, Object> produceNewData, int kind) {
        this.produceNewData = produceNewData;
        this.kind = kind;
    }
}
