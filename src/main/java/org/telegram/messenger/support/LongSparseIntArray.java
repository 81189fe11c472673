package org.telegram.messenger.support;

import android.util.LongSparseArray;

/** A map of long keys to int values, ordered by key. */
public class LongSparseIntArray extends LongSparseArray<Integer> {
}
