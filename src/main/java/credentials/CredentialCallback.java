package credentials;

/** Gets the outcome of asking for a credential: {@link CredentialResponse} or {@link credentialerrors.CredentialFailure}. */
public interface CredentialCallback {
    void onResult(Object response);

    void onError(Object failure);
}
