package credential;

/**
 * androidx.credentials' CredentialManagerCallback ({@link v0.h}) under the name the credential
 * provider's code uses.
 */
public interface CredentialCallback<R, E> extends v0.h<R, E> {
}
