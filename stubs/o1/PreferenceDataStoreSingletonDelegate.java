package o1;

import androidx.datastore.core.CorruptionHandler;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for DataStore's PreferenceDataStoreSingletonDelegate (Android's preferencesDataStore,
 * not in the build): the name of one preferences store (its builder keeps the other parts itself),
 * and the store once built ({@code b}, set under the lock {@code c}).
 */
public final class PreferenceDataStoreSingletonDelegate {
    public final String name;
    /** The store, once built. */
    public Object b;
    /** The lock the store is built under. */
    public final Object c = new Object();

    public PreferenceDataStoreSingletonDelegate(String name, CorruptionHandler corruptionHandler,
            Function1 produceMigrations, CoroutineScope scope) {
        this.name = name;
    }
}
