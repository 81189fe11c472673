package miretra;

import com.google.android.gms.common.api.Status;

/**
 * Stands for Play Services' IIdentityCredentialCallbacks (play-services-identity-credentials, which
 * no registry serves): what the identity credential service answers, each with the call's status.
 */
public interface IdentityCredentialCallbacks {
    /** The answer to a credential request. */
    void onCredentialResult(Status status, l7.e_2 response);

    /** The answer to a get request. */
    void onGetResult(Status status, l7.m_2 result);

    /** A request whose answer is still pending. */
    void onPendingResult(Status status, l7.r_2 result);

    /** The answer to a create request. */
    void onCreateResult(Status status, l7.b_2 result);
}
