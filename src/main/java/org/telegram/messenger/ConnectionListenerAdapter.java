package org.telegram.messenger;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/** Hands a Play services client's connection events to a provider's listener. */
public class ConnectionListenerAdapter implements GoogleApiClient.ConnectionCallbacks {
    private final ServicesConnectionListener listener;

    public ConnectionListenerAdapter(ServicesConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        listener.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        listener.onConnectionSuspended(cause);
    }
}
