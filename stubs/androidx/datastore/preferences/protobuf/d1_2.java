package androidx.datastore.preferences.protobuf;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Twin of protobuf's SmallSortedMap (DataStore's copy) under the name the app's map views use: a
 * map of Comparable keys kept in order, the first {@code arraySize} in an array. {@code h} is put.
 */
public final class d1_2 extends AbstractMap {
    final SmallSortedMap map;

    public d1_2(int arraySize) {
        map = SmallSortedMap.newInstanceForTest(arraySize);
    }

    /** Maps {@code key} to {@code value}; the value it replaces, or null. */
    public Object h(Comparable key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Set<Map.Entry> entrySet() {
        return map.entrySet();
    }
}
