package androidx.credentials.playservices;

import android.os.CancellationSignal;
import android.util.Log;

import java.util.concurrent.Executor;

import androidx.credentials.exceptions.CreateCredentialCancellationException;
import androidx.credentials.exceptions.CreateCredentialInterruptedException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;

import credential.CredentialCallback;
import kotlin.Unit;
import lambdas.UnaryFunction;

/**
 * Stands for androidx.credentials' Play Services provider (credentials-play-services-auth). The
 * served library (1.3.0, over play-services-auth 21.1.1) can't serve here: its class of this name
 * is final and has none of the shrunk {@code $r8$lambda$} members the app's merged code calls.
 * This holds those lambdas. Those of its clearing of the credential state: once Play Services
 * has signed out, the callback gets its result on the executor unless the request was cancelled.
 * The lambdas that take only the callback hand it one of the failures that the provider's
 * sign-in screen reports back by type (get: cancelled, interrupted, no credentials, unknown;
 * create: cancelled, interrupted, unknown).
 */
public final class CredentialProviderPlayServicesImpl {
    private static final String TAG = "PlayServicesImpl";
    /** What the provider says when the person closed its screen. */
    private static final String CANCELED_MESSAGE = "activity is cancelled by the user.";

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

    /** Getting a credential was cancelled by the person. */
    public static void $r8$lambda$33t67ADGbdHQ3I8DmDG2pssxk8c(CredentialCallback callback) {
        callback.onError(new GetCredentialCancellationException(CANCELED_MESSAGE));
    }

    /** Getting a credential was interrupted; the request may be tried again. */
    public static void $r8$lambda$AHEPAGD45_gIS5fVQxoF8ULId_Y(CredentialCallback callback) {
        callback.onError(new GetCredentialInterruptedException(null));
    }

    /** Getting a credential found none to offer. */
    public static void $r8$lambda$CzTvhVIglA1BRk85Mc5RmIPn_9A(CredentialCallback callback) {
        callback.onError(new NoCredentialException(null));
    }

    /** Getting a credential failed for a reason the provider did not name. */
    public static void $r8$lambda$5b_NZniORttBMkbFQZx_nT7Z9tM(CredentialCallback callback) {
        callback.onError(new GetCredentialUnknownException(null));
    }

    /** Saving a credential was cancelled by the person. */
    public static void $r8$lambda$VaWGKHMq8i7_ItapkC_lFK107fk(CredentialCallback callback) {
        callback.onError(new CreateCredentialCancellationException(CANCELED_MESSAGE));
    }

    /** Saving a credential was interrupted; the request may be tried again. */
    public static void $r8$lambda$DfT1zIu2fR0eiSNwtnuBSJy7kq8(CredentialCallback callback) {
        callback.onError(new CreateCredentialInterruptedException(null));
    }

    /** Saving a credential failed for a reason the provider did not name. */
    public static void $r8$lambda$4jXvrTRoERmCISXRfwXYkLdVeEA(CredentialCallback callback) {
        callback.onError(new CreateCredentialUnknownException(null));
    }

    /** The success listener's call: hands the result to {@code function}. */
    public static void $r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU(UnaryFunction function, Object result) {
        function.invoke(result);
    }
}
