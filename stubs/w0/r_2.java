package w0;

/** Twin of androidx.credentials.exceptions.GetCredentialUnsupportedException under the name the passkey code uses. */
public class r_2 extends n_2 {
    public r_2(String type, CharSequence message) {
        super(type, message);
    }
}
