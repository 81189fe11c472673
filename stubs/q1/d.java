package q1;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Stands for DataStore's PreferenceDataStore (an internal final class) under its renamed name:
 * the preferences store over {@code delegate}, run by the served PreferenceDataStore (an update
 * freezes the preferences it returns).
 */
public final class d implements DataStore<Preferences> {
    private final PreferenceDataStore store;

    public d(DataStore<Preferences> delegate) {
        store = new PreferenceDataStore(delegate);
    }

    @Override
    public Flow<Preferences> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(
            Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform,
            Continuation<? super Preferences> completion) {
        return store.updateData(transform, completion);
    }
}
