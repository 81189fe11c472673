package resources;

import java.util.ArrayList;
import java.util.HashMap;

import outcomes.Outcome;

/**
 * Stands for a library's resource loader: requests wait per key in {@link #pending}, successful
 * loads are kept in {@link #cache}; {@link #factory} makes a resource. Guarded by {@link #lock}.
 */
public final class ResourceLoader {
    public final Object lock = new Object();
    public boolean closed;
    public final HashMap<ResourceKey, ArrayList<PendingRequest>> pending = new HashMap<>();
    public final HashMap<ResourceKey, CacheEntry> cache = new HashMap<>();
    public final io.sentry.android.core.anr.d factory;
    /** Set when failures are to be logged. */
    public Object logger;
    /** Why the loader cannot load; null while it can. */
    public Throwable unavailableError;

    public ResourceLoader(io.sentry.android.core.anr.d factory) {
        this.factory = factory;
    }

    public boolean isAvailable() {
        return unavailableError == null;
    }

    public void putCache(ResourceKey key, Outcome outcome) {
        cache.put(key, new CacheEntry(outcome));
    }
}
