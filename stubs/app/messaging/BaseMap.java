package app.messaging;

import app.model.SingletonMap;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * Stands in for Guava's ImmutableMap under the name the app's copy of its singleton map extends:
 * a read-only map, made with the kind of its subclass; the one here is {@link SingletonMap}
 * (kind 5), whose entry the entry set shows.
 */
public abstract class BaseMap extends AbstractMap {
    public BaseMap(int kind) {
    }

    @Override
    public Set entrySet() {
        Object[] entries = ((SingletonMap) this).entries;
        return Collections.singleton(new SimpleImmutableEntry(entries[0], entries[1]));
    }
}
