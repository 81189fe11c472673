package i6;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import miretra.CredentialCallback;
import miretra.IdentityCredentialClient;

/**
 * Stands for Play Services' merged remote calls (library internals) under their renamed name:
 * {@code kind} picks the call run on the connected client with {@code argument}. 18 sends the
 * identity credential request {@code argument}, answered through a {@link CredentialCallback} of
 * kind 0 into the task; every other kind throws UnsupportedOperationException.
 */
public final class o_2 implements RemoteCall<Api.AnyClient, TaskCompletionSource<Object>> {
    public final Object argument;
    public final int kind;

    public o_2(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void accept(Api.AnyClient client, TaskCompletionSource<Object> source) throws android.os.RemoteException {
        switch (kind) {
            case 18:
                ((IdentityCredentialClient) client).getService()
                        .getCredential(new CredentialCallback(0, source), (GetCredentialRequest) argument);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
