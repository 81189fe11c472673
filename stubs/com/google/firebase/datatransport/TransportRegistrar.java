package com.google.firebase.datatransport;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;

import container.Dependencies;

/**
 * Stands for firebase-datatransport's TransportRegistrar as the app's build renamed it: its three
 * component factories, {@code a}, {@code b} and {@code c}, are public static members here (in the
 * served artifact they are private lambdas). Each starts the transport runtime on the context it
 * depends on and hands out a factory of transports to Google's log backend.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** The plain transport factory, on the legacy endpoint. */
    public static TransportFactory a(Dependencies dependencies) {
        TransportRuntime.initialize(dependencies.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
    }

    /** The factory of the legacy transport backend. */
    public static TransportFactory b(Dependencies dependencies) {
        TransportRuntime.initialize(dependencies.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
    }

    /** The factory of the current transport backend. */
    public static TransportFactory c(Dependencies dependencies) {
        TransportRuntime.initialize(dependencies.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
    }
}
