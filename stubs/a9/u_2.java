package a9;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import miretra.IdentityCredentialClient;

/**
 * Stands for Play Services' merged client builders (library internals) under their renamed name:
 * {@code kind} picks the client built. 10 builds the identity credential client; every other kind
 * throws UnsupportedOperationException.
 */
public final class u_2 extends Api.AbstractClientBuilder<IdentityCredentialClient, Api.ApiOptions.NoOptions> {
    public final int kind;

    public u_2(int kind) {
        this.kind = kind;
    }

    @Override
    public IdentityCredentialClient buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        switch (kind) {
            case 10:
                return new IdentityCredentialClient(context, looper, settings, callbacks, failureListener);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
