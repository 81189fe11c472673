package collection;

import androidx.collection.LruCache;

/** Twin of androidx.collection's LruCache under the name the code uses. */
public class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }

    /** Drops every entry. */
    public void trimAll() {
        evictAll();
    }
}
