package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/**
 * Stands for a state of a Play Services API client (the library's internal state interface): {@code F}
 * begins the state, {@code a} connects, {@code E} disconnects, {@code c} runs a call, {@code h} hears of
 * a failed connection, {@code l} of a connection, {@code m} of a suspension.
 */
public interface f0_2 {
    void F();

    void a();

    boolean E();

    d c(d call);

    void h(q6.a_2 result, com.google.android.gms.common.api.e_2 api, boolean isOptional);

    void l(Bundle connectionHint);

    void m(int cause);
}
