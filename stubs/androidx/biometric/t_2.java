/*
 * Unlike the library's credential manager, which asks a provider found on the device, every get
 * goes to one DeviceCredentialProvider that holds no passkeys, so it fails as w0.s_2 unless
 * already cancelled; the constructor ignores its context.
 */
package androidx.biometric;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.exceptions.NoCredentialException;

import java.util.concurrent.Executor;

/**
 * Twin of androidx.credentials.CredentialManager under the name the passkey code uses: hands the
 * request to the device's credential service (here its stand-in, {@link DeviceCredentialProvider})
 * and its answer back under the twins' names.
 */
public class t_2 {
    public final DeviceCredentialProvider provider = new DeviceCredentialProvider();

    public t_2(Context context) {
    }

    /** getCredentialAsync. */
    public void c(Context context, v0.n_2 request, CancellationSignal cancel, Executor executor, v0.h<v0.o_2, w0.n_2> callback) {
        provider.onGetCredential(context, request.request, cancel, executor,
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse result) {
                        callback.onResult(new v0.o_2(result.getCredential()));
                    }

                    @Override
                    public void onError(GetCredentialException error) {
                        callback.onError(twin(error));
                    }
                });
    }

    private static w0.n_2 twin(GetCredentialException error) {
        String type = error.getType();
        CharSequence message = error.getErrorMessage();
        if (error instanceof NoCredentialException) {
            return new w0.s_2(type, message);
        } else if (error instanceof GetCredentialCancellationException) {
            return new w0.l_2(type, message);
        } else if (error instanceof GetCredentialInterruptedException) {
            return new w0.o_2(type, message);
        } else if (error instanceof GetCredentialUnsupportedException) {
            return new w0.r_2(type, message);
        }
        return new w0.n_2(type, message);
    }
}
