package org.telegram.messenger;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/** Hands a Play services client's failure to connect to a provider's listener. */
public class FailureListenerAdapter implements GoogleApiClient.OnConnectionFailedListener {
    private final ServicesFailureListener listener;

    public FailureListenerAdapter(ServicesFailureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed();
    }
}
