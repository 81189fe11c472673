package w0;

/**
 * Stands in for androidx.credentials.exceptions.GetCredentialInterruptedException (minified under this name), which only an AAR has: the request was interrupted.
 */
public class o_2 extends n_2 {
    public o_2(String message) {
        super(message);
    }
}
