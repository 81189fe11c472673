package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Map;
import java.util.concurrent.locks.Lock;

/**
 * Stands for the connecting state of a Play Services API client (library internals): it starts each
 * client's connection and keeps the first failure that a client reports.
 */
public final class c0_2 implements f0_2, BaseGmsClient.ConnectionProgressReportCallbacks {
    private final h0_2 owner;
    private final Lock lock;
    public ConnectionResult failure;

    public c0_2(h0_2 owner, ClientSettings settings, Map<Api<?>, Boolean> apis, GoogleApiAvailabilityLight availability,
            Api.AbstractClientBuilder builder, Lock lock, Context context) {
        this.owner = owner;
        this.lock = lock;
    }

    /** Begins connecting: each client starts its connection and reports back here. */
    @Override
    public void F() {
        for (com.google.android.gms.common.api.c_2 client : owner.f.values()) {
            client.connect(this);
        }
    }

    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        lock.lock();
        try {
            if (!result.isSuccess() && failure == null) {
                failure = result;
            }
        } finally {
            lock.unlock();
        }
    }

    /** Already connecting. */
    @Override
    public void a() {
    }

    /** Stops connecting: every client is disconnected. */
    @Override
    public boolean E() {
        for (com.google.android.gms.common.api.c_2 client : owner.f.values()) {
            client.a();
        }
        return true;
    }

    @Override
    public d c(d call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public void h(q6.a_2 result, com.google.android.gms.common.api.e_2 api, boolean isOptional) {
        onReportServiceBinding(result.result);
    }

    @Override
    public void l(Bundle connectionHint) {
    }

    @Override
    public void m(int cause) {
    }
}
