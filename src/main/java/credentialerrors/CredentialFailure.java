package credentialerrors;

/** Why getting a credential failed. */
public class CredentialFailure extends Exception {
    public CredentialFailure(String message) {
        super(message);
    }
}
