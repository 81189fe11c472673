package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.e_2;

/**
 * Stands for Play Services' per-API connection callbacks of an API client (zat, a final class)
 * where the client-building code names them: {@code callbacks} is the library's own, made for the
 * API and the flag that the client's settings give it.
 */
public final class g1_2 {
    public final zat callbacks;

    public g1_2(e_2 api, boolean flag) {
        callbacks = new zat(api.api, flag);
    }
}
