package miretra;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.identitycredentials.GetCredentialRequest;

import bridge.BinderProxy;

/**
 * Stands for Play Services' IIdentityCredentialService (play-services-identity-credentials, which
 * no registry serves): the identity credential service reached over its binder. Each call goes one
 * way; the service answers on the callbacks it is given.
 */
public final class IdentityCredentialService extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";

    /** This stand-in's call number of getCredential. */
    public static final int TRANSACTION_GET_CREDENTIAL = IBinder.FIRST_CALL_TRANSACTION;

    public IdentityCredentialService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    /** Sends a credential request: the callbacks' binder, then the request. */
    public void getCredential(IInterface callbacks, GetCredentialRequest request) {
        Parcel data = obtainData();
        data.writeStrongBinder(callbacks.asBinder());
        data.writeInt(1);
        request.writeToParcel(data, 0);
        transactOneWay(data, TRANSACTION_GET_CREDENTIAL);
    }
}
