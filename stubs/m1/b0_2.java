package m1;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Storage;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Stands for DataStore's DataStoreImpl (an internal final class) under its renamed name: the
 * store over {@code storage}, run by the served DataStoreImpl.
 */
public final class b0_2<T> implements DataStore<T> {
    private final DataStoreImpl<T> store;

    public b0_2(Storage<T> storage, List initTasks, CorruptionHandler corruptionHandler,
            CoroutineScope scope) {
        store = new DataStoreImpl<>(storage, initTasks, corruptionHandler, scope);
    }

    @Override
    public Flow<T> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(Function2<? super T, ? super Continuation<? super T>, ?> transform,
            Continuation<? super T> completion) {
        return store.updateData(transform, completion);
    }
}
