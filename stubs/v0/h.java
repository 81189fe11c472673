package v0;

/**
 * Stands in for androidx.credentials.CredentialManagerCallback (minified under this name), which
 * only an AAR has: gets either the result or the error of a credential request.
 */
public interface h<R, E> {
    void onResult(R result);

    void onError(E error);
}
