package w0;

/**
 * Stands in for androidx.credentials.exceptions.GetCredentialCancellationException (minified under this name), which only an AAR has: the user cancelled the request.
 */
public class l_2 extends n_2 {
    public l_2(String message) {
        super(message);
    }
}
