package datastore;

import androidx.datastore.preferences.core.PreferencesFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The lambdas a DataStoreHolder hands its store; {@code kind} picks one.
 * Kind 0: the corruption handler's new data, empty preferences in place of a corrupt file.
 * Kind 1: the store's migrations for the application context; the holder has none.
 */
public final class DataStoreHolderLambda implements Function1<Object, Object> {
    private final int kind;

    public DataStoreHolderLambda(DataStoreHolder holder, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return PreferencesFactory.createEmpty();
            case 1:
                return CollectionsKt.emptyList();
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
