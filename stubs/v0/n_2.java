package v0;

import java.util.List;

/**
 * Stands in for androidx.credentials.GetCredentialRequest (minified under this name), which only an
 * AAR has: the credential options asked for, and whether only credentials at hand may answer.
 */
public class n_2 {
    public final List<?> credentialOptions;
    public final boolean preferImmediatelyAvailableCredentials;

    public n_2(List<?> credentialOptions, boolean preferImmediatelyAvailableCredentials) {
        this.credentialOptions = credentialOptions;
        this.preferImmediatelyAvailableCredentials = preferImmediatelyAvailableCredentials;
    }
}
