package v0;

import androidx.credentials.Credential;

/** Twin of androidx.credentials.GetCredentialResponse under the name the passkey code uses. */
public class o_2 {
    public final Credential a;

    public o_2(Credential credential) {
        this.a = credential;
    }
}
