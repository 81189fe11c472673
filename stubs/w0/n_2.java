package w0;

/**
 * Stands in for androidx.credentials.exceptions.GetCredentialException (minified under this name), which only an AAR has: the error of a credential request.
 */
public class n_2 extends Exception {
    public n_2(String message) {
        super(message);
    }
}
