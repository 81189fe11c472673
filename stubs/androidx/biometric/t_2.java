package androidx.biometric;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

/**
 * Stands in for androidx.credentials.CredentialManager (the app has it minified under this name),
 * which only an AAR has. It answers as a device that holds no passkey: getting a credential always
 * ends in a no-credential error.
 */
public class t_2 {

    public t_2(Context context) {
    }

    /**
     * getCredentialAsync: the callback gets its answer on executor, here always a no-credential
     * error; a request already cancelled gets no answer.
     */
    public void c(Context context, v0.n_2 request, CancellationSignal cancel, Executor executor, v0.h<v0.o_2, w0.n_2> callback) {
        if (cancel != null && cancel.isCanceled()) {
            return;
        }
        executor.execute(() -> callback.onError(new w0.s_2("No credentials available")));
    }
}
