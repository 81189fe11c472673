package androidx.credentials.playservices;

import android.os.CancellationSignal;
import android.util.Log;

import java.util.concurrent.Executor;

import credential.CredentialCallback;
import kotlin.Unit;
import lambdas.UnaryFunction;

/**
 * Stands for androidx.credentials' Play Services provider (credentials-play-services-auth, which
 * needs play-services-auth, served nowhere), with the lambdas of its clearing of the credential
 * state that the app's merged code calls: once Play Services has signed out, the callback gets
 * its result on the executor unless the request was cancelled.
 */
public final class CredentialProviderPlayServicesImpl {
    private static final String TAG = "PlayServicesImpl";

    private CredentialProviderPlayServicesImpl() {
    }

    /** The sign-out succeeded: tells {@code callback}, on {@code executor}, unless cancelled. */
    public static Unit $r8$lambda$McATJhcckTZ1GXTTotrMY9ugoKk(CancellationSignal cancellationSignal, Executor executor,
            CredentialCallback callback, Void unused) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            Log.i(TAG, "the flow has been canceled");
            return Unit.INSTANCE;
        }
        Log.i(TAG, "During clear credential, signed out successfully!");
        executor.execute(() -> callback.onResult(null));
        return Unit.INSTANCE;
    }

    /** The success listener's call: hands the result to {@code function}. */
    public static void $r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU(UnaryFunction function, Object result) {
        function.invoke(result);
    }
}
