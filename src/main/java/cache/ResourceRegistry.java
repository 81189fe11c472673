package cache;

import collection.BoundedCache;

import java.util.HashMap;

/** Shared resources: a reference count per key in {@code entries}, and a memory cache. */
public final class ResourceRegistry {
    public final HashMap<Object, Object> entries = new HashMap<>();
    public final BoundedCache memoryCache;

    public ResourceRegistry(int memoryCacheSize) {
        memoryCache = new BoundedCache(memoryCacheSize);
    }
}
