package v0;

import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Twin of androidx.credentials.GetCredentialRequest under the name the passkey code uses: the real
 * request over the real options of the given twins.
 */
public class n_2 {
    public final GetCredentialRequest request;

    public n_2(List<?> credentialOptions, boolean preferImmediatelyAvailableCredentials) {
        List<CredentialOption> options = new ArrayList<>();
        for (Object option : credentialOptions) {
            options.add(((q_2) option).option);
        }
        request = new GetCredentialRequest(options, null, false, null, preferImmediatelyAvailableCredentials);
    }
}
