package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * Stands for the holder of a Play Services API client's state (library internals): the lock {@code a}
 * and its condition {@code b}, the clients {@code f} by key, the current state {@code m}, the owning
 * client {@code o}, and what a new connecting state is built from ({@code c, d, j, k, l}).
 */
public final class h0_2 {
    public final Lock a;
    public final Condition b;
    public final Context c;
    public final GoogleApiAvailabilityLight d;
    public final Map<Object, com.google.android.gms.common.api.c_2> f;
    public final ClientSettings j;
    public final Map<Api<?>, Boolean> k;
    public final Api.AbstractClientBuilder l;
    public final Owner o;
    public f0_2 m;

    public h0_2(Owner owner, Context context, Lock lock, GoogleApiAvailabilityLight availability,
            Map<Object, com.google.android.gms.common.api.c_2> clients, ClientSettings settings,
            Map<Api<?>, Boolean> apis, Api.AbstractClientBuilder builder) {
        o = owner;
        c = context;
        a = lock;
        b = lock.newCondition();
        d = availability;
        f = clients;
        j = settings;
        k = apis;
        l = builder;
    }

    /** The API client that owns the state: {@code G} is the set of scopes it was granted. */
    public static final class Owner {
        public Set G;
    }
}
