package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import availability.AvailabilityChecker;
import clientbuilder.ClientBuilderBase;
import signin.SignInApis;
import widget.ClientSettingsInfo;

/**
 * Stands for Play Services' API client implementation (zabe, a final class) where the
 * client-building code names it: {@code client} is the library's own, built from what that code
 * gathered (the APIs with their flags, the connection and failure listeners, the clients by key,
 * the sign-in mode and each API's callbacks); {@code k} is the sign-in mode that the clients call
 * for.
 */
public final class e0_2 {
    public final GoogleApiClient client;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public e0_2(Context context, Lock lock, Looper looper, ClientSettingsInfo settings, Map<?, ?> apis,
            List<?> connectionCallbacks, List<?> failedListeners, Map<?, ?> clients, int signInMode,
            ArrayList<?> apiCallbacks) {
        Map<Api<?>, Boolean> flags = new HashMap<>();
        for (Map.Entry<?, ?> entry : apis.entrySet()) {
            flags.put(((e_2) entry.getKey()).api, (Boolean) entry.getValue());
        }
        ArrayList<zat> callbacks = new ArrayList<>();
        for (Object apiCallback : apiCallbacks) {
            callbacks.add(((g1_2) apiCallback).callbacks);
        }
        client = new zabe(context, lock, looper, ClientBuilderBase.settings(settings), AvailabilityChecker.instance,
                SignInApis.builder, flags, (List) connectionCallbacks, (List) failedListeners, (Map) clients,
                signInMode, -1, callbacks);
    }

    public static int k(Iterable<?> clients, boolean signInRequired) {
        return zabe.zad(clients, signInRequired);
    }
}
