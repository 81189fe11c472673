package collection;

import androidx.collection.LongSparseArray;

/** Stands for androidx.collection's LongSparseArray under the name the spans view uses. */
public class LongKeyMap extends LongSparseArray<Object> {
}
