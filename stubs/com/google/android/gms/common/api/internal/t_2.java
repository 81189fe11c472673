package com.google.android.gms.common.api.internal;

import collection.CompactMap;

/**
 * Stands for media3's SequencedFutureManager under its renamed name: {@code c} the lock,
 * {@code d} the pending results by sequence number, {@code g} release (drops them all).
 */
public final class t_2 {
    public Object c;
    public CompactMap d;

    public void g() {
        synchronized (c) {
            d.clear();
        }
    }
}
