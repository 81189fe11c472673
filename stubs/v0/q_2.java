package v0;

/**
 * Stands in for androidx.credentials.GetPublicKeyCredentialOption (minified under this name), which
 * only an AAR has: asks for a passkey with the WebAuthn request options JSON.
 */
public class q_2 {
    public final String requestJson;

    public q_2(String requestJson) {
        this.requestJson = requestJson;
    }
}
