package com.google.android.gms.common.api;

/** Stands for ML Kit's lazy instance map: {@link #Q0} makes the instance of a key. */
public abstract class q_2 {
    public q_2(int kind) {
    }

    /** Makes the instance of a key. */
    public abstract Object Q0(Object key);
}
