package v0;

import androidx.credentials.CredentialManagerCallback;

/** Twin of androidx.credentials.CredentialManagerCallback under the name the passkey code uses. */
public interface h<R, E> extends CredentialManagerCallback<R, E> {
}
