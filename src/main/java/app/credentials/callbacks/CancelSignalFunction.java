/*
 * Holds a cancellation signal, an executor and a credential callback so the three can travel as
 * one single-argument function. invoke passes them, together with its argument, to a static helper
 * on CredentialProviderPlayServicesImpl and returns whatever the helper returns.
 */
package app.credentials.callbacks;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

import lambdas.UnaryFunction;

import credential.CredentialCallback;

public final class CancelSignalFunction implements UnaryFunction {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialCallback callback;



    public CancelSignalFunction(CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback) {
        
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to Void, so a non-null value of any other type throws
        // ClassCastException before the helper runs.
        return CredentialProviderPlayServicesImpl.$r8$lambda$McATJhcckTZ1GXTTotrMY9ugoKk(this.cancellationSignal, this.executor, this.callback, (Void) p1);
    }


}
