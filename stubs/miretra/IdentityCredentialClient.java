package miretra;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Stands for Play Services' identity credential client (play-services-identity-credentials, which
 * no registry serves): the connection to the identity credential service, whose binder it wraps
 * as an {@link IdentityCredentialService}.
 */
public final class IdentityCredentialClient extends GmsClient<IdentityCredentialService> {
    /** This stand-in's number of the identity credential service at the service broker. */
    public static final int SERVICE_ID = 384;

    public IdentityCredentialClient(Context context, Looper looper, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        super(context, looper, SERVICE_ID, settings, callbacks, failureListener);
    }

    @Override
    protected IdentityCredentialService createServiceInterface(IBinder binder) {
        return new IdentityCredentialService(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return IdentityCredentialService.DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.identitycredentials.service.START";
    }
}
