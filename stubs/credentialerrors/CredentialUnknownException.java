package credentialerrors;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

/**
 * Stands for androidx.credentials' GetCredentialUnknownException (final in the library, so this
 * twin extends its base with the same type): getting a credential failed for a reason the
 * provider did not name.
 */
public class CredentialUnknownException extends GetCredentialException {
    public CredentialUnknownException(CharSequence message) {
        super(GetCredentialUnknownException.TYPE_GET_CREDENTIAL_UNKNOWN_EXCEPTION, message);
    }
}
