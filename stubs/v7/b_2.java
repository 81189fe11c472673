package v7;

import q6.c_2;

/**
 * Stands for the service features of play-services-identity-credentials (which no registry
 * serves): {@code a} is the feature a credential request needs.
 */
public final class b_2 {
    public static final c_2 a = new c_2("identity_credentials_get_credential", 1L);

    private b_2() {
    }
}
