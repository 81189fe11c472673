package w0;

/**
 * Stands in for androidx.credentials.exceptions.NoCredentialException (minified under this name), which only an AAR has: no credential can answer the request.
 */
public class s_2 extends n_2 {
    public s_2(String message) {
        super(message);
    }
}
