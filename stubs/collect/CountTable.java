package collect;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Stands for Guava's ObjectCountHashMap under the name the app's merged code uses: distinct
 * elements with their counts, in the order they were first put; {@code keys[i]} has the count
 * {@code values[i]} for i below {@code size}.
 */
public final class CountTable {
    public Object[] keys;
    public int[] values;
    public int size;
    private final HashMap<Object, Integer> positions = new HashMap<>();

    /** Empties the table, with room for that many elements. */
    public void init(int capacity) {
        keys = new Object[capacity];
        values = new int[capacity];
        size = 0;
        positions.clear();
    }

    /** Makes room for at least that many elements. */
    public void ensureCapacity(int capacity) {
        if (capacity > keys.length) {
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
    }

    /** The count of the element, 0 when the table lacks it. */
    public int get(Object key) {
        Integer position = positions.get(key);
        return position == null ? 0 : values[position];
    }

    /** Sets the count of the element, adding it at the end when the table lacks it. */
    public void put(Object key, int value) {
        Integer position = positions.get(key);
        if (position != null) {
            values[position] = value;
            return;
        }
        if (size == keys.length) {
            ensureCapacity(Math.max(1, size * 2));
        }
        keys[size] = key;
        values[size] = value;
        positions.put(key, size);
        size++;
    }
}
