package l7;

/**
 * Stands for a response of Play Services' identity credential service (play-services-identity-credentials,
 * which no registry serves), the answer to a create request: the app only passes it on, so it has no members.
 */
public final class b_2 {
}
