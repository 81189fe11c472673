package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.e0_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stands for Play Services' GoogleApiClient where the client-building code names its record of
 * every client built ({@code a}; the library keeps its own private): held weakly, guarded by
 * itself.
 */
public final class m_2 {
    public static final Set<e0_2> a = Collections.newSetFromMap(new WeakHashMap<>());

    private m_2() {
    }
}
