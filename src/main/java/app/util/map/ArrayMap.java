package app.util.map;

/** androidx.collection's ArrayMap under the name this package uses. */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
