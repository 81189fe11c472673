package v0;

import androidx.credentials.GetPublicKeyCredentialOption;

/** Twin of androidx.credentials.GetPublicKeyCredentialOption under the name the passkey code uses. */
public class q_2 {
    public final GetPublicKeyCredentialOption option;

    public q_2(String requestJson) {
        option = new GetPublicKeyCredentialOption(requestJson);
    }
}
