package v0;

import androidx.credentials.Credential;

/**
 * Stands in for androidx.credentials.GetCredentialResponse (minified under this name), which only an
 * AAR has: the credential that answered a request.
 */
public class o_2 {
    public final Credential a;

    public o_2(Credential credential) {
        this.a = credential;
    }
}
