package o1;

import androidx.datastore.core.CorruptionHandler;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for DataStore's PreferenceDataStoreSingletonDelegate (Android's preferencesDataStore,
 * not in the build): what one named preferences store is built from, and the store once built
 * ({@code b}, set under the lock {@code c}).
 */
public final class PreferenceDataStoreSingletonDelegate {
    public final String name;
    public final CorruptionHandler corruptionHandler;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;
    /** The store, once built. */
    public Object b;
    /** The lock the store is built under. */
    public final Object c = new Object();

    public PreferenceDataStoreSingletonDelegate(String name, CorruptionHandler corruptionHandler,
            Function1 produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
