package w0;

/**
 * Stands in for androidx.credentials.exceptions.GetCredentialUnsupportedException (minified under this name), which only an AAR has: this device cannot get credentials.
 */
public class r_2 extends n_2 {
    public r_2(String message) {
        super(message);
    }
}
