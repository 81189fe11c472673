package w0;

/** Twin of androidx.credentials.exceptions.GetCredentialCancellationException under the name the passkey code uses. */
public class l_2 extends n_2 {
    public l_2(String type, CharSequence message) {
        super(type, message);
    }
}
