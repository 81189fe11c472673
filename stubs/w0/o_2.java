package w0;

/** Twin of androidx.credentials.exceptions.GetCredentialInterruptedException under the name the passkey code uses. */
public class o_2 extends n_2 {
    public o_2(String type, CharSequence message) {
        super(type, message);
    }
}
