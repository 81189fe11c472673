package w0;

import androidx.credentials.exceptions.GetCredentialException;

/** Twin of androidx.credentials.exceptions.GetCredentialException under the name the passkey code uses. */
public class n_2 extends GetCredentialException {
    public n_2(String type, CharSequence message) {
        super(type, message);
    }
}
