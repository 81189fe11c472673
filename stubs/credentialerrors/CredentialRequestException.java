package credentialerrors;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;

/**
 * Stands for androidx.credentials' GetCredentialInterruptedException (final in the library, so
 * this twin extends its base with the same type): the credential request ended before an answer
 * and may be tried again.
 */
public class CredentialRequestException extends GetCredentialException {
    public CredentialRequestException(CharSequence message) {
        super(GetCredentialInterruptedException.TYPE_GET_CREDENTIAL_INTERRUPTED_EXCEPTION, message);
    }
}
