package w0;

/** Twin of androidx.credentials.exceptions.NoCredentialException under the name the passkey code uses. */
public class s_2 extends n_2 {
    public s_2(String type, CharSequence message) {
        super(type, message);
    }
}
